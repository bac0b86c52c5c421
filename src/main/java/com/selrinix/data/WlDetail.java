/*
 * Serializable record of string fields that default to empty, plus a list of WlItem entries.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class WlDetail  implements Serializable{
    public String reason="";
    public String ico="";
    public String phone="";
    public String city="";
    public String nu="";
    public String exname="";
    public String company="";
    public String cityfrom="";
    public String url="";

    /**
     * Has no initializer, so it is null until assigned.
     */
    public List<WlItem> data;

}
