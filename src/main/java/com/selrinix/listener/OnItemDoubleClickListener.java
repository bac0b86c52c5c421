/*
 * Callback for a double click on an adapter item, with position.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 在适配器双击事件
 */

public interface OnItemDoubleClickListener {
    void onItemDoubleClick(View v, int position);
}
