/*
 * Static status-bar helpers. Colouring is handed to StatusBarHelper, while content padding and dp
 * conversion are done here directly. Two methods switch the status-bar icons to dark by reflecting
 * on vendor-specific window fields, and return false when those fields are absent.
 */
package com.selrinix.eye;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏着色，具体实现见StatusBarHelper
 */
public class Eyes {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        StatusBarHelper.setStatusBarColor(activity, statusColor);
    }

    /**
     * 给内容视图加上顶部内边距
     */
    public static void setContentTopPadding(Activity activity, int padding) {
        ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Left, right and bottom padding are reset to 0, not kept.
        mContentView.setPadding(0, padding, 0, 0);
    }

    public static int dip2px(Activity activity, float dpValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 25dp at density 1.5 is 37.5 and
        // becomes 38.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * MIUI的状态栏深色图标，非MIUI系统返回false
     */
    public static boolean setMiuiStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag is a static field, so the object passed to getInt is not used as an
            // instance.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so only darkModeFlag changes: it is set when dark
            // is true and cleared when dark is false.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme的状态栏深色图标，非Flyme系统返回false
     */
    public static boolean setFlymeStatusBarLightMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The field is a static constant, so null is passed as the instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only this bit; the other bits of meizuFlags stay as they were.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The changed LayoutParams take effect only once they are written back to the window.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
