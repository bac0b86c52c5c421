/*
 * Order list row extended with payment details: buyer name and phone, pay type, pay time, and
 * member-card and coupon amounts.
 */
package com.selrinix.data;

public class OrderDetailV2DTO extends OrderListV2DTO {

    public Long overSecond = 0L;  //截至尾款支付时间

    public String name = "";
    public String phone = "";

    public String payType = "";  //见PayType

    public Long payTime = 0L;
    public Double memberCardPrice = 0.0;
    public Double couponPrice = 0.0;
    public Double couponRatio = 0.0;

}
