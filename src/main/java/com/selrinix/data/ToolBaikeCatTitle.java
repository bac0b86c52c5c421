/*
 * Serializable title holding one cat string, which stays empty unless the second constructor
 * supplies it.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBaikeCatTitle implements Serializable {

    public String cat = "";

    public ToolBaikeCatTitle() {

    }

    public ToolBaikeCatTitle(String cat) {
        this.cat = cat;
    }
}
