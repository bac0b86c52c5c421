/*
 * Serializable pair of not and may string arrays, both null until set.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolsCalculateData implements Serializable {
    public String[] not;
    public String[] may;
}
