package com.selrinix.data;

import java.io.Serializable;

public class ReceivePush implements Serializable {
    /*
        action 类别，param 参数
        home - 首页
        h5 - 外链
        diary - 添加日记
     */
    public String action;
    public String param;

    /**
     * Values for action are lowercase, and String.equals is case-sensitive, so "HOME" would not
     * match.
     */
    public static class PushAction {
        public static final String HOME = "home";
        public static final String H5 = "h5";
        public static final String DIARY = "diary";
    }
}
