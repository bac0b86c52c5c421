/*
 * Converts dp to pixels and reads the screen width from the context's display metrics.
 */
package com.selrinix.util;

import android.content.Context;

/**
 * 尺寸换算、屏幕尺寸
 */
public class UiUtil {

    /**
     * dp 转 px，四舍五入。int 参数也走这里
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 is 27.5 px,
        // which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度减去 minusPx（px），用于扣掉左右边距后的可用宽度
     */
    public static int getScreenWidth(Context context, int minusPx) {
        return getScreenWidth(context) - minusPx;
    }
}
