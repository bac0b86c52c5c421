/*
 * Serializable holder of icon, title, tips and desc strings, with no behavior of its own.
 */
package com.selrinix.data;

import java.io.Serializable;

public class Away implements Serializable {

    public String icon;
    public String title;
    public String tips;
    public String desc;
    
    /**
     * Starts every field as an empty string rather than null.
     */
    public Away(){
        icon = "" ;
        title = "";
        tips = "";
        desc = "";
    }
    
    public Away(String icon , String title , String tips , String desc) {
        this.icon = icon ;
        this.title = title ;
        this.tips = tips;
        this.desc = desc ;
    }
    
}
