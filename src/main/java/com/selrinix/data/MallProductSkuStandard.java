/*
 * Serializable pair of Integer i and String v, defaulting to 0 and empty; the second constructor
 * sets both.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MallProductSkuStandard  implements Serializable {

private static final long serialVersionUID = 1L;

public MallProductSkuStandard() {
}
public MallProductSkuStandard(Integer id, String value) {
    super();
    this.i = id;
    this.v = value;
}

public Integer i = 0;//规格id
public String v = "";//规格值



}
