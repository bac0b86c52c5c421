/*
 * Settings screen with four rows: feedback, about, version check and logout, whose clicks all go
 * to one onClick through Butter Knife bindings. Logout asks for confirmation first. On confirm it
 * clears the stored user data, starts the login screen through IntentManager.startActivityClearAll
 * and closes this screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.util.CheckVersionHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.IntentManager;
import com.selrinix.util.UserUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.feedback_layout)
    RelativeLayout feedbackLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.checkversion_layout)
    RelativeLayout checkversionLayout;
    @BindView(R.id.logout_layout)
    RelativeLayout logoutLayout;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void show(Context c) {
        Intent i = new Intent(c, SettingActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields bound before super.onCreate runs, so they are
        // already set while the base class's onCreate executes.
        setContentView(R.layout.settingactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        hideLoadingDialog();
    }

    @OnClick({R.id.feedback_layout, R.id.about_layout, R.id.checkversion_layout, R.id.logout_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_layout:
                FeedBackActivity.show(this);
                break;
            case R.id.about_layout:
                AboutActivity.show(this);
                break;
            case R.id.checkversion_layout:
                // A fresh helper is created on each click instead of being kept in a field.
                CheckVersionHelper helper = new CheckVersionHelper(this);
                helper.checkVersion(true);
                break;
            case R.id.logout_layout:
                DialogUtil.showLogoutDialog(this, getString(R.string.logoutornot), getString(R.string.donotdeletehistory), new DialogUtil.DialogCallBack() {
                    @Override
                    public void clickSure() {
                        // User data is cleared before the login screen starts, and finish then
                        // closes this screen too.
                        UserUtils.clear();
                        IntentManager.startActivityClearAll(SettingActivity.this, LoginActivity.class);
                        finish();
                    }

                    // On cancel nothing is cleared, so the user stays signed in.
                    @Override
                    public void clickCancel() {

                    }
                });
                break;
        }
    }

    private void hideLoadingDialog() {

    }
}
