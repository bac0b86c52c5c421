/*
 * Holds two int withdrawal settings, minTakeout and minTakeoutNo, with no logic.
 */
package com.selrinix.xsw_bean;

public class WithdrawalBean {
    public int minTakeout;
    public int minTakeoutNo;
}
