/*
 * Serializable cart line with display fields and a second group of fields used for price
 * calculation. The two constructors fill different subsets, so which fields are null depends on
 * how an instance was built.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MallShoppingCartBO implements Serializable {

    /**
     * Sets the display and flag fields to zero, false or empty; sku and productMallProductSku stay
     * null.
     */
    public MallShoppingCartBO()
    {
        id = 0;
        productId = 0;
        name = "" ;
        logo = "" ;
        quantity = 0;
        status = "" ;
        disableReason = "" ;
        originalPrice = 0d ;
        bonus = 0d;
        expressPrice = 0d;
        // productSpikeId is boxed and set to 0 here, but the second constructor stores whatever it
        // is given, including null.
        productSpikeId = 0 ;
        productIsMiaoSha = false ;
        productIsNewOffer = false ;
    }

    /**
     * Sets only the ten given fields; id, status, disableReason, expressPrice and sku stay null.
     */
    public MallShoppingCartBO(Integer _productId, MallProductSku _productMallProductSku,
                              boolean _productIsMiaoSha, boolean _productIsNewOffer,
                              Integer _productSpikeId, Integer quantity,
                              String name, String logo, Double bonus, Double originalPrice) {
        this.productId = _productId;

        this.productMallProductSku = _productMallProductSku;
        this.productIsMiaoSha = _productIsMiaoSha;
        this.productIsNewOffer = _productIsNewOffer;
        this.productSpikeId = _productSpikeId;
        this.quantity = quantity;

        this.name = name;
        this.logo = logo;
        this.bonus = bonus;
        this.originalPrice = originalPrice;
    }

    public Integer id ;
    public Integer productId ;

    public Integer quantity   ;

    public String name    ;
    public String logo    ;
    public String status    ;
    public String  disableReason ;
    public Double   originalPrice ;
    public Double   bonus   ;
    public Double   expressPrice   ;
    public List<MallProductSkuStandard> sku ;

    public Integer productSpikeId ;










    // ----------------------计算使用字段---
    public boolean productIsMiaoSha ;//秒杀
    public boolean productIsNewOffer;//特推
    /**
     * Sku used for calculation, separate from the standards list held in sku.
     */
    public MallProductSku productMallProductSku;



    // 状态 -DISABLE
    public class MallStatus
    {
        /**
         * Status codes ENABLE and DISABLE, compared against status.
         */
        public final static String ENABLE="ENABLE";
        public final static String DISABLE="DISABLE";
    }

}
