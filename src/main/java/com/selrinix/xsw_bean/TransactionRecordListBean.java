/*
 * Field-only holder for one transaction or withdrawal record. amount is kept as a String here,
 * unlike the double in WithdrawalRecordBean, so any arithmetic needs parsing first.
 */
package com.selrinix.xsw_bean;

public class TransactionRecordListBean {
    public String amount;
    public String amountStatus;
    public String amountStatusStr;

    public String bankCardNo;/*提现银行卡号*/
    public String bankUserName;
    public long createdTime;/*提现申请时间*/
    public String name;/*提现人姓名*/
    public String orderUserName;/*患者真实姓名*/
    public String orderUserPhone;/*患者手机号*/
    public String phone;/*提现人手机号*/
    public String processComment;/*失败的原因*/
    public String status;
    public String type;
    public String typeStr;
}
