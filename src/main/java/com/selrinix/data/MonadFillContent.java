/*
 * Serializable top level of a three-tier structure: content holds items, and each item holds
 * MonadFillDefinite entries.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MonadFillContent implements Serializable {

    public MonadFillContent()
    {
        id = 0 ;
        name= ""  ;
        icon= "";
        describe= "";
        // items starts null, not empty.
        items = null ;
    }
    public Integer id;
    public String name;
    public String icon;
    public String describe;
    public List<MonadFillContentItem> items;
}
