/*
 * Serializable sku entry with three strings and an Integer b, none of which starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class GoodsSku implements Serializable {

    public String s="";// 规格
    public Integer b=0;// 积分
    // 服务价格
    public String p="";
    // 描述
    public String d="";
}
