/*
 * ExpertDTO plus experience, education, rate, phone, hot advisory and service time.
 */
package com.selrinix.data;

/**
 * 专家详情
 */
public class ExpertDetailDTO extends ExpertDTO {

    /**
     * 工作经历
     */
    public String experience;

    /**
     * 学历
     */
    public String education;


    /**
     * 服务评价
     */
    public Double rate;
    /**
     * 咨询电话
     */
    public String telPhone;
    /**
     * 热门问诊
     */

    public String hotAdvisory;

    /**
     * 服务时间
     */
    public String serviceTime;

    /**
     * Gives the added fields empty strings and rate zero; inherited fields stay null, because the
     * parent's no-argument constructor sets nothing.
     */
    public ExpertDetailDTO() {
        experience = "";
        education = "";
        rate = 0d;
        telPhone = "";
        hotAdvisory = "";
        serviceTime = "";
    }


}
