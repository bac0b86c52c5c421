/*
 * Serializable tag with string id and name, both null until set.
 */
package com.selrinix.data;

import java.io.Serializable;

// 标签
public class Tag implements Serializable {
    public String id;
    public String name;
}
