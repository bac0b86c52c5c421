/*
 * Field-only holder for one withdrawal record; it shares field names with
 * TransactionRecordListBean but keeps amount as a double and the order-user fields as Object.
 */
package com.selrinix.xsw_bean;

public class WithdrawalRecordBean {
    public double amount;
    public String amountStatus;
    public String amountStatusStr;
    public String bankCardNo;
    public String bankUserName;
    public long createdTime;
    public String name;
    public Object orderUserName;
    public Object orderUserPhone;
    public String phone;
    public String processComment;
    public String status;
    public String type;
    public String typeStr;
}
