/*
 * Serializable order list row with prices and a status string. Static nested classes group the
 * string constants for list filters, order progress, payment channels and payment strategy. Unlike
 * the other fields, status has no initializer, so it is null until set.
 */
package com.selrinix.data;

import java.io.Serializable;

public class OrderListDTO implements Serializable {
    public String orderNo = ""; // 订单号
    public String name = "";
    public String logo = "";
    public String sku = "";
    public String status; // 订单状态 服务未开始显示为数，服务中或者服务后时显示具体日期

    public Double price = 0.0;
    public Double alreadyPrice = 0.0;
    public Double overPrice = 0.0;


    /**
     * Filter values for a list. ALL and RATE share names with other constants but are separate
     * from OrderStatus.
     */
    public static class Status {
        public static final String ALL = "ALL";
        public static final String RESERVABLE = "RESERVABLE";
        public static final String WAIT_TAIL = "WAIT_TAIL";
        public static final String RATE = "RATE";
        public static final String WAIT_RATE = "WAIT_RATE";
    }

    /**
     * Order progress codes. This set differs from OrderListV2DTO.OrderStatus and shares only PAY,
     * FINISH and WAIT_TAIL with it, so check which class a status value came from.
     */
    public static class OrderStatus {
        public static final String PAY = "PAY";    //支付首付款
        public static final String DISPATCH = "DISPATCH";
        public static final String GO_TO = "GO_TO";
        public static final String SERVICE = "SERVICE";  //服务中
        public static final String RESERVE = "RESERVE";
        public static final String RATE = "RATE";
        public static final String FINISH = "FINISH";
        public static final String WAIT_TAIL = "WAIT_TAIL";
        public static final String TAKE = "TAKE"; // 接单
        public static final String CONFIRM_ARRIVE = "CONFIRM_ARRIVE"; //已到达
    }

    public static class PayType {
        public static final String WX = "WX";       //微信接口
        public static final String ALI = "ALI";   //支付宝接口
        public static final String CARD = "CARD";  //在线支付实际是刷卡支付
        public static final String ONLINE_BANK = "ONLINE_BANK";  //网银支付
        public static final String CASH = "CASH";  //现金
        public static final String GIVE = "GIVE";   //赠送
        public static final String MEMBER_CARD = "MEMBER_CARD"; //会员卡支付
    }

    /**
     * Constants for the payment strategy, which OrderListV2DTO.payStrategy is documented as
     * taking.
     */
    public static class PayStrategyType {
        public static final String ALL = "ALL";
        public static final String DIVID = "DIVID";
    }

}
