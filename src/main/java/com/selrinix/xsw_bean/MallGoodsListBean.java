/*
 * Serializable holder for one goods item with its original, market, discount and spike prices,
 * stocks and bonus, so it can be put into an Intent or Bundle.
 */
package com.selrinix.xsw_bean;

import java.io.Serializable;

public class MallGoodsListBean implements Serializable {
    public double spikePrice;
    public int id;
    public int productId;
    public int spikeId;
    public int spikeStock;
    public int frequency;
    public int stock;
    public boolean reminded;
    public double originalPrice;
    public String type;
    public double marketPrice;
    public String name;
    public String logo;
    public double discountPrice;

    public double bonus;
}
