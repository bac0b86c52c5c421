/*
 * Groups three sets of string constants in static nested classes; the outer class has no fields
 * and acts only as a namespace.
 */
package com.selrinix.data;

import java.io.Serializable;

public class HomeStatusDTO implements Serializable {

    /**
     * Each value equals its own constant name, for example PAY is "PAY", so comparisons must match
     * case exactly.
     */
    public static class Status {

        public static final String PAY ="PAY"; // 支付
        public static final String DISPATCH ="DISPATCH"; // 派单
        public static final String CHANGE_PENDING ="CHANGE_PENDING"; //待审核
        public static final String SERVICE ="SERVICE"; // 服务中

        public static final String RESERVE ="RESERVE"; // 预约中
        public static final String GO_TO ="GO_TO"; // 前往中
        public static final String TAKE ="TAKE";
        public static final String FINISH ="FINISH";
        public static final String RATE ="RATE"; // 评价

        public static final String NOT_BUY ="NOT_BUY";
        public static final String TERMINATION ="TERMINATION"; // 中止中
        public static final String CHANGE_GO_TO ="CHANGE_GO_TO"; // 改签中
        public static final String CONFIRM_ARRIVE ="CONFIRM_ARRIVE";
        public static final String APPLY_AWAY = "APPLY_AWAY" ;
    }
    /**
     * Level codes "1" to "4"; they are strings, so compare them with equals rather than as
     * numbers.
     */
    public static class Lev {

        public static final String LEV_1 ="1";
        public static final String LEV_2 ="2";
        public static final String LEV_3 ="3";
        public static final String LEV_4 ="4";
    }
    /**
     * Service progress codes "1" to "4", in the order PRE, ROADING, ARRVIE_NOTSURE, ARRVIED; as
     * strings they keep that order only while they stay single-digit.
     */
    public static class ServiceStatus {

        public static final String PRE ="1"; // 服务准备中1
        public static final String ROADING="2"; //  行驶中2
        public static final String ARRVIE_NOTSURE="3"; // 可能到达3
        public static final String ARRVIED="4"; //  到达目的地4
    }
}
