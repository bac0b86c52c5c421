/*
 * Serializable image url with a pixel size string, both empty by default.
 */
package com.selrinix.data;

import java.io.Serializable;

public class HtmlImg implements Serializable {
    public String pixel = "";//宽高; 800x0: 宽度800
    public String url = "" ;
}
