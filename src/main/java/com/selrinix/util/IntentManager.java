/*
 * Starts the dialer, or starts a screen on a fresh task. Both add FLAG_ACTIVITY_NEW_TASK so that
 * any Context, not only an Activity, can start them.
 */
package com.selrinix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 常用跳转
 */
public class IntentManager {

    /**
     * 打开拨号界面
     */
    public static void tel(Context context, CharSequence phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 清空任务栈后打开cls
     */
    public static void startActivityClearAll(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
