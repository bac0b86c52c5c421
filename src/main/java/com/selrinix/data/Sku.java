package com.selrinix.data;

import java.io.Serializable;

/**
 * Element type of ServiceDetailDTO.sku; every field starts non-null.
 */
public class Sku implements Serializable {
    public String s = "";

    public Integer b = 0;

    public String p = "";

    public String d = "";
}
