/*
 * Generic holder that carries either a single T in data or a List of T, plus type, position and a
 * group flag.
 */
package com.selrinix.xsw_bean;

import java.util.List;

public class MallHomeBean<T> {
    public int type;
    public T data;
    public boolean isGroup;
    public List<T> list;
    public int position;
}
