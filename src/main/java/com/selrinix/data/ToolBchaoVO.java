/*
 * Serializable entry pairing an integer week with hint, project and valueRange strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBchaoVO implements Serializable {
    public Integer id = 0;
    public Integer week = 0;
    public String hint = "";
    public String project = "";
    public String valueRange = "";
}
