/*
 * Draws a divider of mDividerSize pixels in mPaint's color after every item of a RecyclerView
 * except the last, and reserves room for it. getItemOffsets and onDraw both ask isLast and
 * isVertical, so the gap that is reserved and the strip that is painted agree: below items in
 * vertical lists, to the right of items in horizontal ones.
 */
package com.jalvedex.xsw_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表分割线：在相邻条目之间画一条 dividerSize 像素、dividerColor 颜色的线，最后一条不画。
 * 列表用 LinearLayoutManager 时方向跟随它，否则用构造时传入的 orientation
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fallback direction. It is used when the layout manager is not a plain LinearLayoutManager,
     * for example a GridLayoutManager or no manager at all.
     */
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    /**
     * @param orientation  LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerSize  分割线宽度(px)
     * @param dividerColor 分割线颜色
     */
    public LinearItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly. A grid
        // therefore follows the constructor's orientation, not its own.
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {
            return ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        return mOrientation == LinearLayoutManager.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, such as a child being removed, is treated as last, so it gets no gap and no
        // line. Example: with 5 items, position 4 is last because 4 >= 5 - 1.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            // The last item reserves nothing, so no gap appears after the final entry.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // Vertical: reserve mDividerSize below the item, exactly where onDraw paints the line.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The line starts just below the child's bottom margin. Adding translationY keeps
                // it attached to the child while item animations move it. It spans the parent's
                // width inside the horizontal padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // This mirrors the vertical case on the x axis. The line starts after the right
                // margin plus translationX and spans the height inside the vertical padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
