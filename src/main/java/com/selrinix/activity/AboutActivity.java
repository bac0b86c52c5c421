/*
 * Shows the app's name and version name on a simple screen. show starts it with an explicit
 * intent. onCreate sets the layout, runs the base setup, then fills both text views.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.util.DeviceUtil;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.version_tv)
    TextView versionTv;

    public static void show(Context context) {
        Intent it = new Intent(context, AboutActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.aboutactivity);
        super.onCreate(savedInstanceState);
        // Runs last because it writes into nameTv and versionTv, which have to hold views of
        // R.layout.aboutactivity by then.
        showAppInfo();
    }

    private void showAppInfo(){
        nameTv.setText(getString(R.string.app_name));
        versionTv.setText(DeviceUtil.getVersionName());
    }

}
