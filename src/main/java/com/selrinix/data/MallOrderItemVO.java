/*
 * Serializable order line item whose constructor gives every field a zero or empty-string value,
 * so none starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MallOrderItemVO  implements Serializable {

    public MallOrderItemVO(){
        id = 0;
        createdTime = 0l;
        modifiedTime = 0l;
        orderNo = "";
        productId = 0;
        productLogo = "";
        quantity  =0 ;
        userId = 0;
        sellerId = 0 ;
        // The boxed prices are set here, so unboxing them in arithmetic cannot throw for a newly
        // built item.
        orginalUnitPrice = 0d;
        discountUnitPrice = 0d;
        shopId = 0;
        productName = "";
        sku = "";
    }
    public Integer id;
    public Long createdTime;
    public Long modifiedTime;
    public String orderNo;
    public Integer productId;
    public String productLogo;
    public Integer quantity;
    public  Integer userId ;
    //productSellerId
    public Integer sellerId;
    /**
     * Both unit prices are stored side by side; no line total is kept on this object.
     */
    public Double orginalUnitPrice;
    public Double discountUnitPrice;
    public Integer shopId;

    public String productName;
    public String sku ;


}
