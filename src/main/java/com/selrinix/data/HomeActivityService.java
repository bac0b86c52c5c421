/*
 * Serializable name and image string pair, both defaulting to empty.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 首页网格数据
 */
public class HomeActivityService implements Serializable {

    public String name = "";// 入口文字
    public String img = "";// 图标
}
