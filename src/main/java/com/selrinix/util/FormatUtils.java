/*
 * Formats money, two-digit numbers and timestamps as display strings. Every price method rounds
 * through scale (half up, two places), then either prints both decimals or trims trailing zeros
 * with stripZeros, so the same input always rounds the same way.
 */
package com.selrinix.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 金额、数字、时间的显示格式。
 * 结果里没有千分位，可以直接用 Double.valueOf 解析回来
 */
public class FormatUtils {

    /** 整数部分至少一位，小数最多两位，如 "12"、"12."、"12.5"、"12.50" */
    private static final Pattern PRICE_PATTERN = Pattern.compile("^\\d+(\\.\\d{0,2})?$");

    /**
     * 不足两位前面补 0，如 5 得到 "05"，12 得到 "12"
     */
    public static String formatAddZero(int number) {
        // Negative numbers are not padded: -5 gives "-5".
        return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * 毫秒时间转为 "yyyy-MM-dd HH:mm"
     */
    public static String formatDate(long time) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The time
        // zone is the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 固定两位小数，如 12.5 得到 "12.50"
     */
    public static String formatPrice(double price) {
        return scale(price).toPlainString();
    }

    /**
     * 字符串金额固定两位小数，无法解析时为 "0.00"
     */
    public static String formatPrice(String price) {
        // Null, text such as "abc", and "NaN" (whose BigDecimal conversion throws) all land in the
        // catch and give "0.00".
        try {
            return formatPrice(Double.parseDouble(price));
        } catch (Exception e) {
            return formatPrice(0d);
        }
    }

    /**
     * 最多两位小数并去掉末尾的 0，如 12.50 得到 "12.5"，100.00 得到 "100"。
     * 结果总能通过 isPriceDouble（负数除外）
     */
    public static String formatPriceToNum(double price) {
        return stripZeros(scale(price));
    }

    /**
     * 同 formatPriceToNum(double)，null 为 "0"
     */
    public static String formatPriceToNum(Double price) {
        return price == null ? "0" : formatPriceToNum(price.doubleValue());
    }

    /**
     * 两位小数加 "元"，如 12.5 得到 "12.50元"
     */
    public static String formatPriceYuan(double price) {
        return formatPrice(price) + "元";
    }

    /**
     * 是否为合法的金额输入：整数部分至少一位，小数最多两位
     */
    public static boolean isPriceDouble(String price) {
        return !TextUtils.isEmpty(price) && PRICE_PATTERN.matcher(price).matches();
    }

    /**
     * 最多两位小数并去掉末尾的 0，如 0.0 得到 "0"，3.10 得到 "3.1"
     */
    public static String nomalDouble(double number) {
        return stripZeros(scale(number));
    }

    /**
     * 带 "¥" 的价格，最多两位小数，如 39.90 得到 "¥39.9"
     */
    public static String nomalPrice(double price) {
        return "¥" + nomalDouble(price);
    }

    /**
     * Rounds half up to two places. BigDecimal.valueOf keeps the shortest decimal form, so
     * 28.999999999999996 (0.29 * 100) still gives 29.00.
     */
    private static BigDecimal scale(double number) {
        // Half up works on the decimal text: 2.675 becomes 2.68 here, while new BigDecimal(2.675)
        // would round to 2.67.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP);
    }

    private static String stripZeros(BigDecimal number) {
        // Zero is handled separately so any zero prints "0" whatever its scale. For other values,
        // toPlainString avoids exponents: 100.00 strips to 1E+2 but prints "100".
        if (number.signum() == 0) {
            return "0";
        }
        return number.stripTrailingZeros().toPlainString();
    }
}
