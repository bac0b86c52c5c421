/*
 * Serializable entry pairing a context string with a time string, both defaulting to empty.
 */
package com.selrinix.data;

import java.io.Serializable;

public class WlItem implements Serializable {
    public String context="";
    public String time="";
}
