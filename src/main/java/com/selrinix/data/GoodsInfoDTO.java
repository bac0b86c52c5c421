/*
 * Serializable goods record; name and the sku list start null, while the other fields default to
 * zero or empty strings.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoDTO  implements Serializable{
    private static final long serialVersionUID = 9077786082656746818L;
    public String name ;
    public Integer id = 0 ;
    public Integer level = 0 ;
    public String goods_type = "";
    // 3个滚动栏目
    public String door_services = "";
    public String expert_advice = "";
    public String special_services = "";

    public List<Sku> sku ;

}
