/*
 * Field-only holder for one brand shop with its goods and banners; mallProductList reuses
 * MallGoodsListBean and bannerList the shared Banner type.
 */
package com.selrinix.xsw_bean;

import com.selrinix.data.Banner;

import java.util.List;

public class MallBrandGoodsBean {
    /**
     * A single banner value kept as text, separate from the bannerList of Banner objects below.
     */
    public String banner;
    public long createdTime;
    public int catId;
    public int saleGoodsAmount;
    public String status;
    public int id;
    public String introduce;
    public boolean recommend;
    public String address;
    public int sort;
    public String email;
    public String logo;
    public long modifiedTime;
    public int type;
    public String contactName;
    public String qq;
    public String name;
    public String contactPhone;
    public String yizhenBusi;
    public String tel;
    public List<MallGoodsListBean> mallProductList;

    public List<Banner> bannerList;
}
