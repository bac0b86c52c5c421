/*
 * Field-only holder for one category; isDisplayed and isDeleted are ints, not booleans.
 */
package com.selrinix.xsw_bean;

public class MallCategoryBean {
    public String code;
    public int isDisplayed;
    public int id;
    public String name;
    public int isDeleted;

    public String type;
    public int orderIndex;
}
