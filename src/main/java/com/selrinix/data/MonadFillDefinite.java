/*
 * Serializable leaf entry with id, name, value and remark, all non-null after construction.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MonadFillDefinite implements Serializable {

    public MonadFillDefinite()
    {
        id =0 ;
        name = "" ;
        value ="" ;
        remark ="" ;
    }
    public Integer id;
    public String name;
    public String value;
    public String remark;

    /**
     * Codes for value: YES is "1" and NO is "2"; the empty default matches neither.
     */
    public class Value{

        public static final String YES="1";
        public static final String NO="2";
    }

}
