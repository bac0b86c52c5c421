/*
 * Serializable coupon with a validity window or day count, a minimum fee, a value and a type.
 * Inner constant classes hold the values for the status, type and validTimeType fields.
 */
package com.selrinix.data;

import java.io.Serializable;

public class UserCoupon implements Serializable {
    public Long beginTime = 0L;
    public Long endTime = 0L;
    public String limitCatName = "";
    public int limitFeeMin = 0;
    public String logoSmall = ""; // url
    public Double value = 0.0;
    public int validDays = 0; // 有效天数
    public String validTimeType = ""; // 见ValidTimeType
    public String status = ""; // 见CouponStauts
    public String type = ""; // 见Type

    public class CouponStauts {
        public static final String UNUSED = "UNUSED";
        public static final String USED = "USED";
        public static final String EXPIRED = "EXPIRED";
    }

    public class Type {
        public static final String CASH = "CASH";
        public static final String DISCOUNT = "DISCOUNT";
    }

    /**
     * Constants for validTimeType. Inner classes may hold them because they are compile-time
     * constants.
     */
    public class ValidTimeType {
        public static final String DATE = "DATE";
        public static final String DAYS = "DAYS";
    }

}
