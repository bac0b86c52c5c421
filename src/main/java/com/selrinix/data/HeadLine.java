/*
 * Serializable title and url pair, both defaulting to empty strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class HeadLine implements Serializable {

    public String title="";
    public String url = ""  ;
}
