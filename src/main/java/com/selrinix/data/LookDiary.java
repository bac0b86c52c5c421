/*
 * Serializable wrapper of a status flag, false by default, and a Diary list that starts null.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class LookDiary implements Serializable {
    public LookDiary() {
    }

    public Boolean status = false ;//是否有值
    public List<Diary> content;
}
