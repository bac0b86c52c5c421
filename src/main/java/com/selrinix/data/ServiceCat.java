/*
 * Serializable service category with id, name and icon, defaulting to zero and empty strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ServiceCat implements Serializable {
    public Integer id = 0;
    public String name = "";
    public String icon = "";
}
