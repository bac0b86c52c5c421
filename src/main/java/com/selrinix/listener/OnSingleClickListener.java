/*
 * Plain single-click callback that XswClickImpl calls after its timing checks.
 */
package com.selrinix.listener;

import android.view.View;

/**
 * 单击事件接口
 */

public interface OnSingleClickListener {
    void onClick(View view);
}
