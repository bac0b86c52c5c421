/*
 * Serializable goods-order totals with a supplierId; every field starts at zero and nothing is
 * computed here.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 商品订单 计算 quantity, orderPrice, expressPrice,productPrice,bonusCost
 */
public class GoodsCalPrice implements Serializable {

    public int supplierId = 0;

    public Integer quantity = 0;
    public Double orderPrice = 0d;
    public Double expressPrice = 0d;
    public Double productPrice = 0d;
    public Double bonusCost = 0d;



}
