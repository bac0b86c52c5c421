/*
 * Shows short toasts through the application context. shortToast and showToast share one static
 * Toast, so a new message replaces the visible text instead of queuing behind it. showNewToast and
 * shortAlipayToast create a separate toast each time.
 */
package com.selrinix.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.selrinix.YzjApplication;

/**
 * Toast提示，复用同一个Toast
 */
public class ToastUtil {

    private static Toast toast;

    public static void shortToast(int resId) {
        // YzjApplication.mInstance must already be set, or this line throws.
        shortToast(YzjApplication.mInstance.getString(resId));
    }

    public static void shortToast(String text) {
        // The shared toast is created on first use, and later calls only change its text.
        if (toast == null) {
            toast = Toast.makeText(YzjApplication.mInstance, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(int resId) {
        shortToast(resId);
    }

    public static void showToast(String text) {
        shortToast(text);
    }

    /**
     * 每次新建一个Toast
     */
    public static void showNewToast(String text) {
        Toast.makeText(YzjApplication.mInstance, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带图标的支付结果提示
     */
    public static void shortAlipayToast(Context context, int iconRes, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The icon sits above the text as a top compound drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        Toast alipayToast = new Toast(context);
        alipayToast.setView(view);
        alipayToast.setGravity(Gravity.CENTER, 0, 0);
        alipayToast.setDuration(Toast.LENGTH_SHORT);
        alipayToast.show();
    }
}
