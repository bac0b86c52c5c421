/*
 * Serializable category entry with name, cats and logo strings, empty by default.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBaikeCat implements Serializable {
    public String name = "";
    public String cats = "";
    public String logo = "";
}
