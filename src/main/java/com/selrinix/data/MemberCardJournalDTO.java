/*
 * Serializable card transaction line with name, type, time, amount and balance.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MemberCardJournalDTO implements Serializable {

    // 金额类型
    public static String TYPE_IN = "IN" ;
    public static String TYPE_OUT = "OUT" ;

    public MemberCardJournalDTO() {
        this.name = "";
        this.type = "";
        this.createTime = 0l;
        this.amount = 0d;
        this.balance = 0d;
    }


    /**
     * Stores the five arguments as given, so null arguments leave null fields.
     */
    public MemberCardJournalDTO(String name, String type, Long createTime, Double amount, Double balance) {
        this.name = name;
        this.type = type;
        this.createTime = createTime;
        this.amount = amount;
        this.balance = balance;
    }

    public String name;

    public String type;


    /**
     * createTime is a Long, 0L by default, so an unset time reads as zero.
     */
    public Long createTime;

    public Double amount;//金额

    public Double balance;

}
