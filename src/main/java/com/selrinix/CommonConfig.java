/*
 * Holds build-wide switches as compile-time constants, plus one mutable setting: the server
 * environment, which starts as Environment.release and can be changed at runtime through
 * setEnvironment.
 */
package com.selrinix;

/**
 * 用来配置是否开启日志输出、测试服等
 */

public class CommonConfig {
    //服务器环境配置
    public class Environment{
        public static final String release = "release";
        public static final String test = "test";
    }
    public static final boolean isLogEnabled = true;    //是否开启log输出
    public static final boolean isUmengEnabled = true; //友盟统计
    public static final boolean isTestApk = false; //是否是测试服版本
    private static String environment = Environment.release;

    public static final boolean isPushEnable = true;//推送是否打开

    public static String getEnvironment() {
        return environment;
    }

    public static void setEnvironment(String environment) {
        CommonConfig.environment = environment;
    }

}
