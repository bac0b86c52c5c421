package com.selrinix.location;

import java.util.Locale;

/**
 * 把高德路线的距离、时间换成好读的文字。
 */
public class AMapUtil {

    /**
     * Metres as text: under 1000 "850米", else kilometres with one decimal, e.g. 12345 gives
     * "12.3公里".
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        return String.format(Locale.US, "%.1f公里", lenMeter / 1000f);
    }

    /**
     * Seconds as text: "45秒", "12分钟", "2小时5分钟" (whole minutes, rounded down).
     */
    public static String getFriendlyTime(int second) {
        if (second < 60) {
            return second + "秒";
        }
        int minute = second / 60;
        if (minute < 60) {
            return minute + "分钟";
        }
        return minute / 60 + "小时" + minute % 60 + "分钟";
    }
}
