/*
 * Serializable price rule whose base days, base price and per-day price are all strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class PriceDTO implements Serializable {
    public String base_days;
    public String base_price;
    public String every_day_price;
}
