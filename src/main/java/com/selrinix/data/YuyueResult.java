/*
 * Serializable summary of name, phones, service time and address, filled by the constructor.
 */
package com.selrinix.data;

import java.io.Serializable;

public class YuyueResult implements Serializable {
    public String serviceTime;//服务时间
    public String name;//姓名
    public String phone;//手机号
    public String shopTel;//店铺电话
    public String serviceAddress;//服务地址

    /**
     * The argument order is name, phone, serviceTime, serviceAddress, shopTel, which differs from
     * the field order.
     */
    public YuyueResult(String name, String phone, String serviceTime, String serviceAddress, String shopTel) {
        this.name = name;
        this.phone = phone;
        this.serviceTime = serviceTime;
        this.serviceAddress = serviceAddress;
        this.shopTel = shopTel;
    }
}
