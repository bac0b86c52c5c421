/*
 * Serializable food entry with descriptions, image and link fields, paired can-eat and description
 * strings for pre, after and baby, and a type id and name.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolCannotEatVO implements Serializable {
    public Integer id = 0;
    public String name = "";
    public String overview = "";
    public String aliasName = "";
    public String h5Url = "";
    public String imgUrl = "";
    public String preCaneat = "";
    public String preDesc = "";
    public String afterCaneat = "";
    public String afterDesc = "";
    public String babyCaneat = "";
    public String babyDesc = "";
    public Integer typeId = 0; // 类型
    public String typeName = "";

    public ToolCannotEatVO() {

    }

    /**
     * Fills only the type fields and leaves the rest at their empty defaults.
     */
    public ToolCannotEatVO(Integer typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}
