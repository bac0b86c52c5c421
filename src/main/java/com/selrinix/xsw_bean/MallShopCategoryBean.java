/*
 * Field-only holder for one shop category, with its product count, supplierId and a deleted flag.
 */
package com.selrinix.xsw_bean;

public class MallShopCategoryBean {
    public long createdTime;
    public boolean isDeleted;
    public long modifiedTime;
    public String name;
    public int productCount;
    public int id;
    public int supplierId;
}
