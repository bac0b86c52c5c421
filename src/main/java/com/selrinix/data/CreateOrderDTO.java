/*
 * Serializable order-creation payload; strings default to empty and numbers to zero, so no field
 * starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class CreateOrderDTO implements Serializable {


    public String payStrategy="";
    public Double headPay =0d;
    public Double tailPay =0d;
    public Double orderPrice =0d;
    public String tailPayTimeDesc="";
    public Integer level=0;
    public String sku="";

    public String orderNo="";
    public String tel="";
}
