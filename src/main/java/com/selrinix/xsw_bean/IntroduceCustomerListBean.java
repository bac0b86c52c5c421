/*
 * Field-only holder for one introduced customer record, with its review status, remarks and the
 * referrer who brought the customer in.
 */
package com.selrinix.xsw_bean;

public class IntroduceCustomerListBean {
    public long createdTime;
    public String status;
    public int customerId;
    public String customerName;
    public String customerPhone;
    public long modifiedTime;
    public String customerType;
    public int agencyUid;
    public String remark;
    /**
     * referrerName and referrerPhone are typed Object, so readers must cast before treating them
     * as text.
     */
    public Object referrerName;
    public int referrerId;
    public String referrerType;
    public int id;
    public String checkStatus;
    public String invalidRemarks;
    public Object referrerPhone;
}
