/*
 * Plain serializable holder for one account's distribution data: bank payout details, commission,
 * waiting, available, past and total amounts, and counts of subordinate users. It has no behavior,
 * so callers read and write the public fields directly, and Serializable lets it be passed as an
 * Intent or Bundle extra.
 */
package com.selrinix.xsw_bean;

import java.io.Serializable;

public class DistributeInfoBean implements Serializable {
    public long createdTime;
    public long modifiedTime;
    public String bankName;
    public String title;
    public String bankUserName;
    public String phone;
    public String commission;
    public String bizType;
    public double waitAmount;
    public String qrcodeUrl;
    public String openBank;
    public String agencyAccountStatus;
    public String recommenderType;
    public double totalAmount;
    public String detail;
    public String uidType;
    public String agencyAccountType;
    public int uid;
    public int agencyUid;
    public double canAmount;
    public int id;
    public int subYuesaoCount;
    public String agencyName;
    public int recommenderId;
    public String bankCardNo;
    public int subUserCount;
    public String partnerAlias;
    public String realName;
    public double pastAmount;
    /**
     * Typed Object rather than a number, so code reading it must check or cast the runtime type
     * itself.
     */
    public Object orderCount;
}
