/*
 * Callback for a double click detected on a plain view.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 双击事件接口
 */

public interface OnDoubleClickListener {
    void onDoubleClick(View view);
}
