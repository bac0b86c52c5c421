/*
 * Adds no behaviour of its own: all three constructors only forward to XCFlowLayout, so layout and
 * measuring are entirely XCFlowLayout's.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局，子控件从左到右排列，放不下时换行（同 XCFlowLayout）
 */
public class FlowLayout extends XCFlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
