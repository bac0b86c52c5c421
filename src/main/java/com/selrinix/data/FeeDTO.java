/*
 * Serializable fee pair whose total is derived, not stored.
 */
package com.selrinix.data;

import java.io.Serializable;

//退点费用是由上门费用和时间费用的总和。
public class FeeDTO implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
    *上门费用
    */
    private double distanceFee;
    public double getTimeFee() {
        return timeFee;
    }
    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }
    public double getDistanceFee() {
        return distanceFee;
    }
    public void setDistanceFee(double distanceFee) {
        this.distanceFee = distanceFee;
    }
    /**
     * 时间费用
     */
    private double timeFee;
    
    /**
     * Sums timeFee and distanceFee on each call, so it reflects later setter changes; for example
     * 12.5 + 30.0 returns 42.5.
     */
    public double getTotalFee(){
        return timeFee+distanceFee;
    }
}
