/*
 * Serializable project entry with id, name and detail, defaulting to zero or empty.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolBchaoProjectVO implements Serializable {
    public Integer id = 0;
    public String name = "";
    public String detail = "";
}
