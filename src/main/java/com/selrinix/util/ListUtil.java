package com.selrinix.util;

import java.util.List;
import java.util.Map;

/**
 * List、Map 判空
 */
public class ListUtil {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
