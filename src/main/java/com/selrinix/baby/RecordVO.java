/*
 * Serializable holder for one record's time, description and status text; every field defaults to
 * an empty string, not null.
 */
package com.selrinix.baby;

import java.io.Serializable;

public class RecordVO implements Serializable {
    public String time = "";
    public String des = "";
    public String status = "";

    public RecordVO() {
    }
    public RecordVO(String time, String des, String status) {
        this.time = time;
        this.des = des;
        this.status = status;
    }
}
