// Stand-in for lib_zxing's CodeUtils (not served by any registry): without the ZXing wrapper no
// QR image is drawn, so createImage returns null (the caller then shows nothing).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    private CodeUtils() {
    }

    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        return null;
    }
}
