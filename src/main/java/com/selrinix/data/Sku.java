/*
 * Serializable sku entry. The fastjson JSONField annotation maps childCount and days to short JSON
 * keys, while s and p keep their own names.
 */
package com.selrinix.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Sku implements Serializable {
    public String s = "";

    /**
     * 宝宝数（1 为单胞胎），JSON 键 "b"。
     */
    @JSONField(name = "b")
    public Integer childCount = 0;

    public String p = "";

    /**
     * 服务天数，JSON 键 "d"。
     */
    @JSONField(name = "d")
    public String days = "";
}
