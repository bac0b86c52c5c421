/*
 * Serializable usage record for one item within an order, with remaining and total counts,
 * discount and prices.
 */
package com.selrinix.data;

import java.io.Serializable;

public class OrderItemStatusDTO implements Serializable {

    public String serviceName = "";
    public String status = "";  //UNUSED 待使用 ，USED 已使用，RATE 待评价  只有已使用有评价
    public Integer unUseNum = 0;   //未使用数目
    public Double discountRatio = 0.0;
    public String serviceLogo = "";
    public Integer totalCount = 0;

    public Double oriPrice = 0.0;
    public Double price = 0.0;


    /**
     * Values for status; a new instance's empty status matches none of them.
     */
    public static final String RATE = "RATE";
    public static final String USED = "USED";
    public static final String UNUSED = "UNUSED";
}
