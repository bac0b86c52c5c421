/*
 * Serializable renewal terms: a day range, a unit price, and the service name and sku.
 */
package com.selrinix.data;

import java.io.Serializable;

public class RenewInfo implements Serializable {
    public Integer maxDay = 0;
    public Integer minDay = 0;
    public Double unitPrice = 0.0;
    public String serviceName = "";
    public String sku = "";
}
