/*
 * Field-only holder for one brand entry in a list, with no logic.
 */
package com.selrinix.xsw_bean;

public class IntroduceCustomerBrandListBean {
    public String logo;
    public long createdTime;
    public long modifiedTime;
    /**
     * Held as an int here, unlike the double in CommissionSettingBean, so fractions are lost.
     */
    public int distributeAgencyCommission;
    public boolean hasDistributeAgency;
    public String crmName;
    public int id;
    public String name;
}
