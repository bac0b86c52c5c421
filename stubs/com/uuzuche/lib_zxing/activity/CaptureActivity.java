// Stand-in for lib_zxing's CaptureActivity (not served by any registry). There is no camera here:
// the picture that stands for the camera's view is the image file named by the system property
// "selrinix.camera". It is decoded with the served zxing core and returned as lib_zxing does
// (RESULT_OK, extras "result_type" 1 + "result_string", or "result_type" 2 when no code is read).
// Without the property, or with no such file, it finishes with RESULT_CANCELED and no data.
// It must be declared in the manifest to be started.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

public class CaptureActivity extends Activity {

    /** System property naming the image file that the "camera" sees. */
    public static final String CAMERA_PROPERTY = "selrinix.camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(CAMERA_PROPERTY);
        Bitmap picture = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            setResult(RESULT_CANCELED);
        } else {
            String text = decode(picture);
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", text == null ? 2 : 1);
            bundle.putString("result_string", text == null ? "" : text);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }

    private static String decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
