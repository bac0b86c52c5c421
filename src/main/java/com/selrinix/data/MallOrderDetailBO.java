/*
 * MallOrderVO plus supplier details, contact fields, items and logs.
 */
package com.selrinix.data;

import java.util.List;

public class MallOrderDetailBO extends MallOrderVO {

    public String supplierLogo ;
    public int supplierId ;
    public String supplierName;
    public String supplierTel;

    /**
     * Empties the supplier strings; phone, name, items and logs stay null, and inherited fields
     * get the parent's defaults.
     */
    public MallOrderDetailBO()
    {
         supplierLogo = "" ;
         supplierName = "";
         supplierTel = "";
    }
    public String phone;
    public String name;
    public List<MallOrderItemVO> items;
    public List<OrderLogVO> logs;
}
