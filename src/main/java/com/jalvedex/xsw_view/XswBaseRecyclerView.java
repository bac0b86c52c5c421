/*
 * A RecyclerView that starts with a vertical LinearLayoutManager and offers shortcuts to switch to
 * a vertical list or a vertical grid. The grid shortcut installs a span lookup that asks an
 * XswBaseRecyclerAdapter whether a position should fill a whole row. The adapter asked is either
 * the one passed in or the view's current adapter at lookup time.
 */
package com.jalvedex.xsw_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.selrinix.xsw_adapter.XswBaseRecyclerAdapter;

/**
 * 列表控件：默认竖直线性布局，提供竖直列表、竖直网格的快捷设置
 */
public class XswBaseRecyclerView extends RecyclerView {

    public XswBaseRecyclerView(Context context) {
        this(context, null);
    }

    public XswBaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XswBaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 只调用 setAdapter 的页面也能显示为竖直列表
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 竖直线性列表
     */
    public void setVerticalLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 竖直网格，spanCount 列
     */
    public void setGridVerticalLayoutManager(int spanCount) {
        setGridVerticalLayoutManager(spanCount, null);
    }

    /**
     * 竖直网格，spanCount 列；头部、空布局和加载更多条目占满一行。
     * adapter 为空时取当前设置给本控件的 adapter。已是竖直网格时只改列数，保留滚动位置
     */
    public void setGridVerticalLayoutManager(int spanCount, final XswBaseRecyclerAdapter adapter) {
        // An existing vertical grid is reused, keeping its scroll state. Anything else, including
        // a horizontal grid, is replaced by a new manager.
        final GridLayoutManager manager;
        if (getLayoutManager() instanceof GridLayoutManager
                && ((GridLayoutManager) getLayoutManager()).getOrientation() == GridLayoutManager.VERTICAL) {
            manager = (GridLayoutManager) getLayoutManager();
            manager.setSpanCount(spanCount);
        } else {
            manager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        }
        // A new lookup is installed on every call and replaces any earlier one. It captures both
        // adapter and manager.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When adapter is null, the view's adapter is read on every lookup, so a later
                // setAdapter is picked up.
                RecyclerView.Adapter current = adapter != null ? adapter : getAdapter();
                if (current instanceof XswBaseRecyclerAdapter
                        && ((XswBaseRecyclerAdapter) current).isFullSpan(position)) {
                    // Full-width items take every column. getSpanCount is read at lookup time, so
                    // later span count changes are followed. Example: with spanCount 3, a header
                    // gets span 3 and each normal item gets span 1.
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        // setLayoutManager is called only for a new manager. A reused manager just gets a relayout
        // so the new span count and lookup take effect.
        if (getLayoutManager() != manager) {
            setLayoutManager(manager);
        } else {
            requestLayout();
        }
    }

    /**
     * 直接滚动到指定位置
     */
    public void setScrollToPosition(int position) {
        // Jumps to the position at once, without a smooth scroll animation.
        scrollToPosition(position);
    }
}
