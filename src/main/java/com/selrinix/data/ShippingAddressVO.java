/*
 * Serializable shipping address with owner, location parts, and default and deleted flags. Its
 * created and modified times are strings here, not Long values as in other records.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ShippingAddressVO implements Serializable {
    public Integer id = 0;
    public String createdTime = "";
    public String modifiedTime = "";
    public String name = "";
    public String phone = "";
    public Integer userId = 0;
    public String province = "";
    public String city = "";
    public String area = "";
    public String address = "";
    public Boolean isDefault = false;
    public Boolean isDeleted = false;
}
