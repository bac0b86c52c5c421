/*
 * Splash screen that waits two seconds, then makes sure the required runtime permissions are
 * granted before picking the next screen. A background thread sleeps and posts back to the main
 * thread. From there the permissions are either already valid, or they are requested through
 * Dexter, whose grant callbacks re-enter proceedOnce. The navigating flag lets navigation run only
 * once, and afterwards the splash finishes itself.
 */
package com.selrinix.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.karumi.dexter.Dexter;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.db.SPManager;
import com.selrinix.permission.DexterPermissionUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class JudgeActivity extends BaseActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, JudgeActivity.class);
        context.startActivity(intent);
    }

    List<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.judgeactivity);
        super.onCreate(savedInstanceState);
        new SplashThread().start();
    }

    private List<String> getRequiredPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        return permissions;
    }

    private void requestPermissionsIfNeeded() {
        // All six permissions must be granted to move on. Otherwise a Dexter request starts,
        // unless one is already running.
        if (DexterPermissionUtils.permissionsValidate(getRequiredPermissions())) {
            proceedOnce();
        } else if (!Dexter.isRequestOngoing()) {
            DexterPermissionUtils.checkPermissions(this, getRequiredPermissions());
        }
    }

    @Override
    public void showPermissionGranted(String permission) {
        // This fires once per granted permission, but proceedOnce re-checks the whole set, so only
        // the grant that completes the set moves on.
        proceedOnce();
    }

    boolean navigating = false;

    private void proceedOnce() {
        // The flag stops repeated grant callbacks from opening the next screen twice.
        if (DexterPermissionUtils.permissionsValidate(getRequiredPermissions()) && !navigating) {
            navigating = true;
            navigateNext();
        }
    }

    private void navigateNext() {
        // The result is not awaited: navigation below runs straight away, and the callback takes
        // no action.
        HttpHelper.httpPost(HttpHelper.postRequestParams_DataKiss("1"), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {

                }
            }

        });
        // Until the firstLove flag is set the welcome screen shows. After that, the login state
        // chooses between the main tabs and the login screen.
        if (!SPManager.getBoolean("firstLove")) {
            WelcomeActivity.show(JudgeActivity.this, false);
        } else {
            if (UserUtils.isLogin()) {
                MainTabActivity.show(JudgeActivity.this);
            } else {
                LoginActivity.show(JudgeActivity.this);
            }
        }
        // Finishing here keeps the splash out of the back stack.
        finish();
    }

    class SplashThread extends Thread {

        Handler handler = null;

        public SplashThread() {
            // The constructor runs on the main thread in onCreate, so the Handler belongs to that
            // thread, and the posted work there may touch the UI.
            handler = new Handler();
        }

        @Override
        public void run() {
            try {
                Thread.sleep(2000);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        requestPermissionsIfNeeded();
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
