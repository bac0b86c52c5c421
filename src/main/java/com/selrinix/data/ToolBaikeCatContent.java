/*
 * Serializable content entry naming its cat, a name and an int id.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBaikeCatContent implements Serializable {

    public String cat = "";
    public String name = "";
    public int id = 0;
}
