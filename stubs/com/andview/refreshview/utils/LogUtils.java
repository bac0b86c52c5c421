// Stand-in for XRefreshView's LogUtils (not served by any registry): the stand-in XRefreshView
// logs nothing, so enableLog is a no-op.
package com.andview.refreshview.utils;

public class LogUtils {

    private LogUtils() {
    }

    public static void enableLog(boolean enable) {
    }
}
