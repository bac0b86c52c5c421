/*
 * Serializable detail view of one service: shop, ratings, prices, head and tail payment split,
 * skus, images and sale status.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailDTO implements Serializable {
    public Integer id = 0;

    public String name = "";

    public String type = "";//	SINGLE 单项服务,PACKAGE 套餐

    public Shop shop;

    public String summary = "";

    public String descUrl = "";

    public Integer rateTimes = 0;
    public Double score = 0.0;

    public Double oriPrice = 0.0; // 原价

    public Double price = 0.0; // 售价

    public Double redPaperMinus = 0.0; // 大于0时表示该用户可以抢一个面额为该数的红包。

    public Boolean hasRedPaper = false;

    public String serviceType = "";    // SERVICE 单项服务,YUESAO 月嫂服务

    public Double headpay = 0.0;

    public Double tailpay = 0.0;

    public Double headPayRadio = 0.0;

    public String logo = "";

    /**
     * Compared against STATUE_SALE or STATUE_STOP_SALE below. It has no initializer, so it starts
     * null.
     */
    public String status;

    public List<Sku> sku;

    public List<String> imgs;

    public String payStrategy;

    public String tailPayTimeDesc;
    public String memberLevel = "";
    public String applyAppointmentLevel = "";

    /**
     * These are static but not final, so any code can reassign them and change what every
     * comparison against them sees.
     */
    public static String STATUE_SALE = "SALE";  //出售中
    public static String STATUE_STOP_SALE = "STOP_SALE";  //已停售
}
