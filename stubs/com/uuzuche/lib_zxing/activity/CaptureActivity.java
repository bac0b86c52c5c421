// Stand-in for lib_zxing's CaptureActivity (not served by any registry): there is no camera
// scanner here, so it finishes at once with RESULT_CANCELED and no data. It must be declared in
// the manifest to be started.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
