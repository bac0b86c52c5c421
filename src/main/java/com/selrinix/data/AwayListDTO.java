/*
 * Serializable list entry whose constructor empties icon, title and desc but leaves the tips array
 * null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class AwayListDTO  implements Serializable{

    public String icon ;
    public String title ;
    public String desc ;
    public String remark = "" ;
    public String tips[] ;
    public boolean otherSelected = false ;
    
    public AwayListDTO() {
        icon = "";
        title = "";
        desc = "";
    }
}
