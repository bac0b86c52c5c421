/*
 * Names the app's custom JPush message permission string as a constant.
 */
package com.selrinix;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.selrinix.permission.JPUSH_MESSAGE";
    }
}
