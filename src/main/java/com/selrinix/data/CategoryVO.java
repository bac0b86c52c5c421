/*
 * A category with an id and a name, both non-null after the no-arg constructor.
 */
package com.selrinix.data;

/**
 * 分类（tab）：id 为 -1 表示“全部”。
 */
public class CategoryVO {
    public Long id = 0L;
    public String name = "";

    public CategoryVO() {
    }

    public CategoryVO(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
