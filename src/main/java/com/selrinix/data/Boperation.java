/*
 * A list entry that carries a type code and a title, plus optional service and shop ids.
 */
package com.selrinix.data;

/**
 * 列表里的栏目标题/“查看全部”项：type 决定图标和点击后去哪里。
 */
public class Boperation {
    public static final int TYPE_YUESAO = 1;
    public static final int TYPE_SERVICEFRAGMENT = 2;
    public static final int TYPE_SERVICEACTIVITY = 3;
    public static final int TYPE_EXPERT = 4;
    public static final int TYPE_INFORMATION = 5;
    public static final int TYPE_CARENOTICE = 6;
    public static final int TYPE_RECOMMENDGOODS = 7;
    public static final int TYPE_NEWS = 8;
    public static final int TYPE_PJ = 9;

    /**
     * Compared against the TYPE_ constants above, which run from 1 to 9.
     */
    public int type;
    public String name = "";
    /**
     * Both ids default to empty strings so reads never see null; the setters fill them in after
     * construction.
     */
    public String serviceId = "";
    public String shopId = "";

    public Boperation(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
