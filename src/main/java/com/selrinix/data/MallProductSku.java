/*
 * Serializable sku holding p, b, s and a MallProductSkuStandard list t.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MallProductSku implements Serializable {

private static final long serialVersionUID = 1L;

public MallProductSku() {

}

/**
 * Sets p, s and t from the arguments; b keeps its zero default.
 */
public MallProductSku(Double price, Integer stock, List<MallProductSkuStandard> standards) {
    super();
    this.p = price;
    this.s = stock;
    this.t = standards;
}



public Double p = 0d;//价格
public Double b = 0d;//积分
public Integer s = 0;//销售库存
public List<MallProductSkuStandard> t ;//规格列表



}
