/*
 * Serializable holder for one shop's contact, status and display details plus its goods_list of
 * MallGoodsListBean items. Because those items are Serializable too, a shop and its goods can be
 * serialized together; a non-serializable element type in the list would make that fail.
 */
package com.selrinix.xsw_bean;

import java.io.Serializable;
import java.util.List;

public class MallShopBean implements Serializable {

    public int id;
    public String name;
    public long createdTime;
    public String address;
    public long modifiedTime;
    public String cellPhone;
    public String banner;
    public int catId;
    public int saleGoodsAmount;
    public String status;
    public String tel;
    public int sort;
    public String email;
    public String logo;
    public String realName;
    public String introduce;
    public String contactName;
    public String qq;
    public String contactPhone;
    public String yizhenBusi;
    public String username;
    public boolean recommend;

    public List<MallGoodsListBean> goods_list;
}
