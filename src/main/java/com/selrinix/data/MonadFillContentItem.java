/*
 * Serializable middle tier with an id, a name and a list of MonadFillDefinite entries that starts
 * null.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class MonadFillContentItem implements Serializable {

    public Integer id;
    public String name;
    public List<MonadFillDefinite> definite;

    public MonadFillContentItem()
    {
        id =0;
        name ="" ;
        definite = null ;
    }
}
