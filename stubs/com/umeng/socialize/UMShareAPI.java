// Stand-in for Umeng share's UMShareAPI (not served by any registry): sharing needs Umeng's SDK,
// so there is nothing to hand activity results to and onActivityResult is a no-op.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
