/*
 * Wraps one ShippingAddressVO, stored in a public field by the only constructor.
 */
package com.selrinix.event;

import com.selrinix.data.ShippingAddressVO;

public class UpdateAddressEvent {

    public ShippingAddressVO mShippingAddressVO;

    public UpdateAddressEvent(ShippingAddressVO mShippingAddressVO) {
        this.mShippingAddressVO = mShippingAddressVO;
    }
}
