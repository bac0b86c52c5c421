/*
 * Serializable entry with id, name, cat and two detail text fields, defaulting to zero or empty.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBaikeVO implements Serializable {
    public Integer id = 0;
    public String name = "";
    public String cat = "";
    public String detail = ""; //markdown文档构成的详细信息
    public String detailHtml = "";
}
