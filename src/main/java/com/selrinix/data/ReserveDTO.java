/*
 * Serializable reservation form covering customer contact, visit and birth dates, location,
 * hospital, emergency contact, preferred caregiver traits, baby sex and email. Every field starts
 * as an empty string or zero, so a new form holds no nulls until assigned.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ReserveDTO implements Serializable {

    public String name = "";           // 客户姓名
    public String phone = "";          // 联系方式
    /**
     * The lowercase l suffix gives the same long literal as 0L.
     */
    public Long time = 0l;            // 上门时间
    public Long birthDate = 0l;    // 孕妇生日
    public Long expectedBirthDate = 0l;// 预产期
    public String cityArea = "";       // 所在地区
    public String address = "";        // 详细地址
    public String sellerTel = "";      // 推荐人手机号
    public Long id = 0L;
    public String hospital = "";       // 所在医院
    public String hospitalAddress = "";
    /**
     * This is an Integer flag, unlike the Boolean isBirth in MyYsStatus.
     */
    public Integer isBirth = 0;        // 孕妈或者宝宝
    public String destType = "";
    public String trafficType = "";
    public String province = "";
    public String city = "";
    public String area = "";
    public String customerNotes = "";  // 客户留言

    public String emergencyContactName = "";

    public String emergencyContactPhone = "";

    public String servantAge = ""; //保姆年龄

    public String servantNativeRegion = ""; //保姆籍贯

    public String servantShape = ""; //保姆体型

    public String servantCharacter = ""; //保姆性格

    public String servantExperience = ""; //服务经验

    public String babySex = ""; //宝宝性别

    public String email = ""; //邮箱
}
