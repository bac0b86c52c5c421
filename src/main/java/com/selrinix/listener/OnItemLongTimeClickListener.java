/*
 * Item long-press callback; XswClickImpl returns its boolean result to Android.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 在适配器长按事件接口
 */
public interface OnItemLongTimeClickListener {
    boolean onItemLongClick(View v, int position);
}
