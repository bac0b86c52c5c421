/*
 * Serializable data holder for one record entry, with string fields defaulting to empty text.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

/**
 * 护理记录的一项（type "1" 为奶粉）；describe 是本地算出的完成情况。
 */
public class Diary implements Serializable {
    public String type = "";
    public String name = "";
    public String icon = "";
    public String describe = "";
    /**
     * No default, so this stays null until assigned.
     */
    public List<DiaryItem> items;
}
