/*
 * Looks up a SKU's price in a list by matching both its child count and its days value.
 */
package com.selrinix.util;

import com.selrinix.data.Sku;

import java.util.List;

public class SkuHelper {

    /**
     * The first match wins and "0" is returned when nothing matches. The list must be non-null,
     * and a matched child count needs a non-null days value.
     */
    public static String getPrice(List<Sku> mSkuList, int type, String spec) {
        String ret = "0";
        for (int i = 0; i < mSkuList.size(); i++) {
            Sku sku = mSkuList.get(i);
            if (sku.childCount == type && sku.days.equals(spec)) {
                ret = sku.p;
                break;
            }
        }
        return ret;
    }

}
