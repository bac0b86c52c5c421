/*
 * Callback for a single click on an adapter item, with position.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 在适配器点击事件
 */

public interface OnItemSingleClickListener {
    void onItemClick(View v, int position);
}
