/*
 * Serializable pairing of a MallProductVO, one MallProductSku and a count, which defaults to 1 and
 * stays 1 under the empty constructor.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MallProduct implements Serializable{

public MallProductVO vo;
public MallProductSku sku;

public int count = 1;


public MallProduct() {
    super();
}

public MallProduct(MallProductVO _v, MallProductSku _sku, int _count) {
    vo = _v;
    sku = _sku;
    count = _count;
}

}
