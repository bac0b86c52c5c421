/*
 * Adjusts a TextView's paint for strikethrough or fake bold, and rounds distances to one decimal
 * place.
 */
package com.selrinix.util;

import android.graphics.Paint;
import android.widget.TextView;

import java.math.BigDecimal;

public class TextHelper {

    public static void strike_thru(TextView pTextView) {
        // setFlags replaces every flag, so only strikethrough and anti-aliasing remain afterwards.
        pTextView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG);
    }

    public static void clearPaintFlags(TextView pTextView) {
        // Also turns off anti-aliasing, since every flag is cleared.
        pTextView.getPaint().setFlags(0);
    }

    public static void fakeBold(TextView pTextView) {
        pTextView.getPaint().setFakeBoldText(true); //加粗
    }

    public static String getHsDistance(double distance) {
        // new BigDecimal(double) uses the exact binary value, so 1.25 rounds half-up to 1.3, while
        // 0.15, which is stored slightly below 0.15, becomes 0.1.
        BigDecimal bg = new BigDecimal(distance);
        double s_km = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The rounded double is printed with Java's default formatting, so a whole value such as 2
        // comes out as "2.0".
        return s_km + "";
    }
}
