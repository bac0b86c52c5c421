/*
 * Serializable user profile with account, contact, location, birth, feeding, source, balance and
 * identity fields. Nested constant classes hold the sex and feed type values. Every field except
 * distributeType has a default, so only distributeType starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Values for sex; the empty default matches neither.
     */
    public static class SexType {
        public static final String MALE = "MALE";
        public static final String FEMALE = "FEMALE";
    }

    /**
     * Values for feedType; the empty default matches none.
     */
    public static class FeedWayType {
        public static final String MILK = "MILK";
        public static final String MOTHER = "MOTHER";
        public static final String MIX = "MIX";
    }

    /**
     * A fixed serial version keeps serialized users readable across compatible field changes.
     */
    private static final long serialVersionUID = -7052505705684895643L;

    public Integer id = 0;
    public Long createdTime = 0L;
    public Long modifiedTime = 0L;
    public String type = "";
    public String token = "";
    public String status = "";
    public String password = "";
    public String phone = "";
    public String logo = "";
    public String realName = "";
    public String province = "";
    public String city = "";
    public String area = "";
    public String address = "";
    public String email = "";
    public String wechat = "";
    public String sex = "";
    public Long expectedBirthDate = 0L;
    public Long realBirthDate = 0L; // 真实出生日期
    public String babySex = "";
    public Integer birthType = -1; // -1 默认值
    public String birthStatus = "";
    public String feedType = "";
    public String sourceType = "";
    public String sourceComment = "";
    public Boolean isCesarean = false;
    public Integer days = 0;
    public Double memberBalance = 0.0;
    public Double bonus = 0.0;
    public Integer userCouponCount = 0;
    public String idCardName = ""; // 身份证姓名
    public String idCardNo = ""; // 身份证号码
    public String distributeType;
}
