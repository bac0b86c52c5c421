/*
 * Serializable supplier summary whose constructor sets every field, leaving no nulls.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 商家详情
 */
public class MallSupplierDetail  implements Serializable{


    public MallSupplierDetail(){
        name = "" ;
        id = 0 ;
        logo = "" ;
        saleGoodsAmount = 0 ;

    }
    public String name  ;
    public int id ;
    public String logo  ;// 商家
    /**
     * Whole count of goods on sale, 0 by default.
     */
    public int saleGoodsAmount ;// 在售商品数量


}
