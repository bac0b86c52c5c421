/*
 * Prompts the user at most once to turn on notifications for the app. toOpenNm returns early when
 * the prompt was already shown or notifications are enabled. Otherwise it records the flag, then
 * shows a dialog whose confirm button opens the matching system settings screen.
 */
package com.selrinix.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.db.SPManager;

public class NMHelper {
    BaseActivity activity;

    public NMHelper(BaseActivity context){
        activity = context;
    }

    private boolean isNotificationEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(activity);
        return notification.areNotificationsEnabled();
    }

    //跳到手机通知栏设置
    public void toOpenNm(){
        // The stored flag is checked first, so the system is not queried after the prompt has been
        // shown once.
        if (SPManager.getBoolean("NM_NOTIFY") || isNotificationEnabled()) {
            return;
        }
        // The flag is saved before the user answers, so cancelling still prevents any later
        // prompt.
        SPManager.saveBoolean("NM_NOTIFY",true);
        DialogUtil.showLogoutDialog(activity, activity.getString(R.string.nm_title), activity.getString(R.string.nm_content), new DialogUtil.DialogCallBack() {
            @Override
            public void clickSure() {
                try {
                    // API 21 and above open the app's notification settings, API 19 opens the app
                    // details page, and other versions do nothing.
                    if (Build.VERSION.SDK_INT >= 21) {//android5.0后可以这么做
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        localIntent.putExtra("app_package", activity.getPackageName());
                        localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                        activity.startActivity(localIntent);
                    } else if (Build.VERSION.SDK_INT == 19) {//android4.4跳到应用详情页
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Catching here keeps a missing settings screen, for example an
                    // ActivityNotFoundException, from crashing the tap.
                    e.printStackTrace();
                }
            }

            @Override
            public void clickCancel() {

            }
        });

    }
}
