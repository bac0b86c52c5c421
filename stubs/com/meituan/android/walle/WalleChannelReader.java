// Stand-in for Walle's WalleChannelReader (not served by any registry): this build writes no
// Walle channel block into the APK, so there is never a channel to read and it returns null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
