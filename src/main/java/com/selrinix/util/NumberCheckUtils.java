/*
 * Checks phone numbers against one fixed 11-digit pattern after trimming.
 */
package com.selrinix.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 号码格式校验
 */
public class NumberCheckUtils {

    /** 11 位，1 开头，第二位 3 到 9 */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号，首尾空格不算
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // For example, " 13912345678 " passes, while "12912345678" fails on its second digit.
        return MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }
}
