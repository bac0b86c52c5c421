// Stand-in for lib_zxing's ZXingLibrary (not served by any registry): the scanner's display setup
// has nothing to set up here, so initDisplayOpinion is a no-op.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
