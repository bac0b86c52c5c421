/*
 * WheelView calls this with the old and new index, only when they differ.
 */
package com.jalvedex.provincewheel;

/**
 * 滚轮当前项改变时回调（滚动过程中每换一项都会回调）。
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
