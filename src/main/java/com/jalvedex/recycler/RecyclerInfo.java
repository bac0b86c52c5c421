package com.jalvedex.recycler;

/**
 * 列表中一个条目的封装：type 为条目的布局 id（同时作为 RecyclerView 的 viewType），object 为条目数据。
 * <p>
 * 位置信息由 CustomRecyclerView 在每次增删或刷新时重新计算：
 * position 为在整个列表中的下标（不含头部），"part" 为连续同类型条目组成的一段，
 * partPosition 为在该段内的下标，partListSize 为该段的条目数。
 */
public class RecyclerInfo<T> {

    /** 条目布局 id */
    final int type;

    /** 条目数据 */
    final T object;

    /** 在整个列表中的下标 */
    int position;

    /** 在连续同类型条目中的下标 */
    int partPosition;

    /** 连续同类型条目的个数 */
    int partListSize;

    RecyclerInfo(int type, T object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public T getObject() {
        return object;
    }

    public int getPosition() {
        return position;
    }

    public int getPartPosition() {
        return partPosition;
    }

    public int getPartListSize() {
        return partListSize;
    }
}
