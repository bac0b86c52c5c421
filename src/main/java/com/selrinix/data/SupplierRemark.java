/*
 * Serializable pairing of a supplier id with a remark, both set by its only constructor.
 */
package com.selrinix.data;

import java.io.Serializable;

public class SupplierRemark implements Serializable {
    public int supplierId;
    public String remark;

    public SupplierRemark(int supplierId, String remark) {
        this.supplierId = supplierId;
        this.remark = remark;
    }
}
