/*
 * Serializable group holding a default string and a list of DiaryChild entries, which starts null.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

/**
 *   护理记录参数
 */
public class DiaryItem implements Serializable {
    private static final long serialVersionUID = -5434910816619472567L;
    public String defaultStr = "";
    public List<DiaryChild> children;
}
