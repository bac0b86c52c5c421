package com.jalvedex.provincewheel;

import android.content.Context;

import java.util.List;

/**
 * 把 LocationDTO 列表提供给 WheelView，每项显示 name。
 */
public class ArrayWheelAdapter {
    private final List<LocationDTO> items;

    /**
     * context is not needed to show plain text; it is kept in the signature for the callers.
     */
    public ArrayWheelAdapter(Context context, List<LocationDTO> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns "" for an index out of range or a null name.
     */
    public String getItemText(int index) {
        if (index < 0 || index >= getItemsCount() || items.get(index).getName() == null) {
            return "";
        }
        return items.get(index).getName();
    }
}
