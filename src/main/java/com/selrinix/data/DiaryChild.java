/*
 * Serializable entry with an id, name, value and value type; valueList stays null until assigned.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class DiaryChild implements Serializable , Cloneable{
    private static final long serialVersionUID = -6825099942356718490L;

    public int id =0;
    public String name="";
    public String value="";
    public String valueType= "";
    public String remark = "" ;

    public List<String> valueList;




    /**
     * Codes for valueType: NORAML is "1" and TIME is "2".
     */
    public  class ValueType {
        public static final String NORAML = "1";
        public static final String TIME = "2";
    }
}
