/*
 * Serializable order total with per-supplier price entries in suppliers, which is null until set.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class TotalGoodsCalPrice implements Serializable {
    public Double orderPrice = 0.0; // 总价

    public List<GoodsCalPrice> suppliers;
}
