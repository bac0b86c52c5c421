/*
 * Serializable tool list entry with display fields and a selection flag.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolListVO implements Serializable {
    public Integer id = 0;
    public String name = "";
    public String imgUrl = "";     //非网络地址以 "@" 前缀开始
    public String rnName = ""; //react native加载互动脚本
    public String iosVersion = "";
    public Integer label = 0;

    /**
     * A primitive boolean, so unlike the boxed fields it can never be null.
     */
    public boolean isSelected = false; // 是否选中

    public ToolListVO() {

    }

    /**
     * Sets only id and name.
     */
    public ToolListVO(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
