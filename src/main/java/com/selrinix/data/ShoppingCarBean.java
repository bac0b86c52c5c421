/*
 * Serializable cart group for one supplier, holding its products and a remark.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {
    public String supplierLogo = "";
    public int supplierId = 0;
    public String supplierName = ""; // 供应商名称
    public List<MallShoppingCartBO> products; // 购物车中商品
    public String remark; // 备注

    public ShoppingCarBean() {
    }

    /**
     * Sets only the supplier fields; products and remark stay null until assigned.
     */
    public ShoppingCarBean(int supplierId, String supplierName, String supplierLogo) {
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.supplierLogo = supplierLogo;
    }
}
