/*
 * Serializable name/value string pair, both defaulting to empty strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class GoodsPropertis implements Serializable {

    public String n = "" ; // 名称
    public String v = "" ; // 值

}
