/*
 * Serializable schedule entry with a name, time text and an int day.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolYimiao implements Serializable {
    public String yimiao = "";
    public String timeStr = "";
    public int day = 0; // 0为出生天数
}
