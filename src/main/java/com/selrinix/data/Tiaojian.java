package com.selrinix.data;

/**
 * 筛选条件：显示名 name，取值 value，是否选中 selected。
 */
public class Tiaojian {
    public String name = "";
    public String value = "";
    public boolean selected;

    /**
     * value is the same as name.
     */
    public Tiaojian(String name, boolean selected) {
        this(name, name, selected);
    }

    public Tiaojian(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }
}
