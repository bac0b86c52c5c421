/*
 * Serializable expert summary: id, name, logo, job title and department, plus price, duration,
 * skills and consultation count.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 专家头像-名字-标题-科室
 */
public class ExpertDTO implements Serializable {

    public Integer id;
    public String name;
    /**
     * 头像
     */
    public String logo;
    /**
     * 职位
     */
    public String jobTitle;
    /**
     * 科室
     */
    public  String department;
    /**
     * 在线问诊价格
     */
    public  Double priceUnit;

    /**
     * 问购时长
     */
    public Integer minuteUnit;
    /**
     * 擅长
     */
    public String skilledIn;
    /**
     * 咨询数量
     */
    public Integer advisoryCount;

    /**
     * Leaves every field null, including the boxed numbers.
     */
    public ExpertDTO() {}

    /**
     * Fills only the five identity fields; priceUnit, minuteUnit, skilledIn and advisoryCount stay
     * null.
     */
    public ExpertDTO(Integer id, String name, String logo, String jobTitle, String department) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.jobTitle = jobTitle;
        this.department = department;
    }
}
