/*
 * Holds string codes used as flag and type values: yes/no flags, service types, category ways,
 * usage filters, banner zone codes and nursing modes. YES and NO are static but not final, so any
 * code can reassign them.
 */
package com.selrinix.util;

public class CommonConstant {
    public static String YES="1";
    public static String NO="0";

    public class ServiceType{
        public static final String HLFW="1";
        public static final String SMFW="2";
        public static final String CHFW="3";
        public static final String BBFW="4";
    }


    public class CateType{
        public static final String  TWOWAYS="0";
        public static final String  WAYS_SMFW="1";
        public static final String  WAYS_DDFW="2";
    }

    public class MineServiceType{
        public static final String  ALL="1";
        public static final String  UNUSE="2";
        public static final String  USED="3";
    }
    /**广告位编码*/
    public class BannerZoneCode{
        /**
         * Banner zone codes are readable names, unlike the numeric strings in the other groups.
         */
        public static final String  HOMEBANNER="home_banner";
        public static final String  ZIXUNBANNER="zixun_banner";
        public static final String  MALL_BRAND ="mall_brand";
        public static final String  MALL_BANNER ="mall_banner";
        public static final String  BONUS_BANNER="bonus_banner";
        // 首页活动
        public static final String  HOME_ACTIVITY="home";

   }
    public class NursingMode{
        public static final String MODE_0 = "0";
        public static final String MODE_1 = "1";
        public static final String MODE_2 = "2";
    }
}
