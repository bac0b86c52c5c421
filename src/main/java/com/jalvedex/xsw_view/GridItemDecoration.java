/*
 * Draws grid dividers for a RecyclerView. getItemOffsets reserves a bottom gap of dividerSize
 * under every item that is not a header, and a right gap too unless the item ends at the last
 * column or fills a whole row. onDraw fills those gaps with the paint colour. Both methods share
 * isHeader and hasRightDivider, so the painted area and the reserved space always match.
 */
package com.jalvedex.xsw_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每格右侧(最后一列除外)和下方留出 dividerSize 像素并画成 dividerColor。
 * 前 headerCount 个条目(头部)和占满一行的条目不加竖线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final int mHeaderCount;
    private final Paint mPaint;

    public GridItemDecoration(Context context, int dividerSize, int dividerColor) {
        this(context, dividerSize, dividerColor, 0);
    }

    /**
     * @param dividerSize  分割线宽度(px)
     * @param dividerColor 分割线颜色
     * @param headerCount  列表顶部不加分割线的头部条目数
     */
    public GridItemDecoration(Context context, int dividerSize, int dividerColor, int headerCount) {
        mDividerSize = dividerSize;
        mHeaderCount = headerCount;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, which rules out vertical dividers.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /**
     * 是否为头部条目，头部不加分割线
     */
    private boolean isHeader(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is treated as a header, so a view without an adapter position, such as one
        // being removed, gets no gaps or lines.
        return position == RecyclerView.NO_POSITION || position < mHeaderCount;
    }

    /**
     * 是否需要右侧竖线：多列且不在最后一列、不占满一行
     */
    private boolean hasRightDivider(View view, int spanCount) {
        // Only GridLayoutManager params carry span data; other params mean no right divider.
        if (spanCount <= 1 || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return false;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With 3 columns, an item at index 1 of size 1 gives 2 < 3, so it gets a line; at index 2
        // it gives 3, which is not less than 3, so it gets none. A size-3 item never gets one.
        return lp.getSpanSize() < spanCount && lp.getSpanIndex() + lp.getSpanSize() < spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeader(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int right = hasRightDivider(view, getSpanCount(parent)) ? mDividerSize : 0;
        // The bottom gap is reserved for every non-header item, including those in the last row.
        outRect.set(0, 0, right, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeader(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are included so the lines sit outside the item's full margin box, matching
            // where the reserved gaps begin.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            boolean rightDivider = hasRightDivider(child, spanCount);
            // 下方横线，有右侧竖线时延伸到交叉处
            c.drawRect(left, bottom, right + (rightDivider ? mDividerSize : 0), bottom + mDividerSize, mPaint);
            if (rightDivider) {
                // The vertical line spans only the item's own height, because the corner below it
                // is already covered by the horizontal line.
                c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
            }
        }
    }
}
