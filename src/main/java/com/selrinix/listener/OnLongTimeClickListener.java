/*
 * Plain long-press callback; its result becomes XswClickImpl.onLongClick's return value.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 长按事件接口
 */
public interface OnLongTimeClickListener {
    boolean onLongClick(View v);
}
