/*
 * Serializable pair of day and price strings; the only constructor requires both.
 */
package com.selrinix.data;

import java.io.Serializable;

public class DayAndPrice implements Serializable {

    public DayAndPrice(String day, String price) {
        this.day = day;
        this.price = price;
    }

    public String day;
    public String price;
}
