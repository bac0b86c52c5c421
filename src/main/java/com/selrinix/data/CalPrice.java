/*
 * Serializable price breakdown for an order; every quantity and amount starts at zero, and nothing
 * is computed here.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * CalPrice
 */
public class CalPrice implements Serializable {

    public Integer quantity = 0;
    public Double orderPrice = 0d;
    public Double couponDiscount = 0d;
    public Double originalPrice = 0d; //原始费用
    public Double couponPrice = 0d;   // 优惠后费用
    public Double discountPrice = 0d;
    public Double memberCardDiscount = 0d;
    public Double memberCardPrice = 0d;
}
