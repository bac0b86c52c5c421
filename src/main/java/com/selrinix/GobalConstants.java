/*
 * Shares the PNG, JPG and APK file-name suffixes as constants.
 */
package com.selrinix;

public class GobalConstants {

    public static class Suffix {
        public static final String PIC_SUFFIX_PNG = ".png";
        public static final String PIC_SUFFIX_JPG = ".jpg";
        public static final String PIC_SUFFIX_APK = ".apk";
    }

}
