/*
 * Serializable product record with public fields, a constructor that defaults most of them, and
 * three sets of code constants for type, expressFeeType and status.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MallProductVO  implements Serializable {

    /**
     * Gives most fields zero, false or empty-string values; propertis, sku and standards are not
     * set and stay null.
     */
    public MallProductVO(){
        id = 0 ;
        supplierId = 0 ;
        createdTime = 0l ;
        modifiedTime = 0l ;
        status = "" ;
        shareUrl = "" ;
        cat = 0 ;
        name = "" ;
        descUrl = "" ;
        images = "" ;
        originalPrice = 0d ;
        discountPrice = 0d ;
        sellerId = 0 ;
        frequency = 0 ;
        stock = 0  ;
        code = "" ;
        logo = "" ;
        costPrice = 0d;
        expressFeeType = "" ;
        expressFullFee = 0d;
        expressFee = 0d;
        isDistributionSalesOn = false ;
        summary  = "" ;
        description = "" ;
        bonusStatus = "" ;
        hasBonusRecommend = false ;
        bonusModifiedTime = 0l ;
        type = "" ;
        single = false ;
        // marketPrice is a String while the other prices are Double, so it cannot join price
        // arithmetic without parsing.
        marketPrice = "" ;
        spikeSku = "" ;
        spikeId = 0  ;
    }


    public Integer id ;
    public Integer supplierId ;
    public Long createdTime ;
    public Long modifiedTime ;
    public String status ;
    public String shareUrl ;
    public Integer cat ;
    public String name ;
    public String descUrl ;
    public String images ;
    public Double originalPrice ;
    public Double discountPrice ;
    public Integer sellerId ;
    public Integer frequency ;
    public Integer stock ;
    public String code ;
    public String logo ;
    public Double costPrice ;
    /**
     * Holds one of the ExpressFeeType codes; the empty default matches none of them.
     */
    public String expressFeeType ;
    public Double expressFullFee ;
    public Double expressFee ;
    /**
     * The boxed Booleans are set to false, so unboxing them in conditions cannot throw on a new
     * object.
     */
    public Boolean isDistributionSalesOn ;
    public String summary  ;
    public String description ;
    public String propertis  ;
    public String bonusStatus ;
    public Boolean hasBonusRecommend ;
    public Long bonusModifiedTime ;
    /**
     * Holds a ProductType code, empty by default.
     */
    public String type ;
    public Boolean single ;
    public String marketPrice ;
    public String spikeSku ;
    public Integer spikeId ;

    public  String  sku ;
    public  List<MallProductStandardVO>   standards ;

    /**
     * 分类标识
     */
    public class ProductType {
        /**
         * 常规商品
         */
        public final static String COMMON ="COMMON";
        /**
         * 限时商品
         */
        public final static String SPIKE ="SPIKE";
        /**
         * 新商品
         */
        public final static String NEW ="NEW";
    }


    /**
     * FULL, CUSTOMIZE and FREE are the codes for expressFeeType; expressFullFee and expressFee are
     * separate fields on the product.
     */
    public static class ExpressFeeType {
        public final static String FULL = "FULL";
        /**
         * 商家自定义
         */
        public final static String CUSTOMIZE = "CUSTOMIZE";
        public final static String FREE = "FREE";
    }
    /**
     * Product lifecycle codes for status, separate from the order codes in MallOrderVO, although
     * CREATE appears in both.
     */
    public static class Status {

        /** 创建 */
        public static final String CREATE = "CREATE";
        /** 发布 */
        public static final String SUBMIT_VERIFY = "SUBMIT_VERIFY";
        /** 审核不通过 */
        public static final String VERIFY_FAILED = "VERIFY_FAILED";
        /** 上架 */
        public static final String SALE = "SALE";
        /** 下架 */
        public static final String STOP_SALE = "STOP_SALE";
    }
}
