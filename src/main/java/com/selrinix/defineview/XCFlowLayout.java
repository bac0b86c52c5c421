/*
 * Arranges child views left to right and wraps them into a new row when the next child, margins
 * included, would go past the available width. onMeasure walks the children once to size the
 * container: the width of its widest row and the sum of its row heights, unless a spec is EXACTLY.
 * onLayout redoes the same wrapping against the final width, fills rows and rowHeights, and then
 * places each child row by row from the top-left corner. Every child's layout params are cast to
 * MarginLayoutParams, and generateLayoutParams supplies that type for children inflated from XML.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */

public class XCFlowLayout extends ViewGroup {

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, passing a null attribute set and a default style of 0.
     */
    public XCFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 记录所有的行
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    /**
     * 记录行高
     */
    private List<Integer> rowHeights = new ArrayList<Integer>();

    /**
     * Each child's footprint is its measured size plus its margins. A child that would push the
     * running row width past widthSize closes the current row, whose width and height are then
     * folded into the totals. Example with widthSize 300, footprints 120 wide and 40, 50, 30 tall:
     * the first two share a row (240, height 50), the third wraps, and the last-child step gives
     * width 240 and height 80.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // widthSize is the wrap limit in every mode; with a size of 0, each child with a nonzero
        // width gets its own row.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;//自己定义 控件的 宽
        int height = 0;//自己定义 控件的 高
        //记录一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Children are measured with this view's own specs, so their margins are not taken off
            // the space they are offered.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //子控件的实际占用宽度  子控件的测量宽度 + 左右边距
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //子控件的实际占用高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //当 累加宽度 大于 父控件 提供的 宽 换行
            if (lineWidth + childWidth > widthSize) {
                //自定义 控件的 宽度 取 每行中最大的
                width = Math.max(width, lineWidth); //取的是 上次 行宽
                //累加高度
                height += lineHeight;//从调用  或者 之前没有换行来看 确实是上次的 行高累加
                //重置 行宽和行高
                lineWidth = childWidth;
                // The wrapping child starts the new row. When the very first child is wider than
                // the limit, the row closed here is empty and adds 0 to both totals.
                lineHeight = childHeight;
            } else {
                //累加行宽
                lineWidth += childWidth;
                //取最大行高
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //当最后一个控件 被遍历的时候
            if (i == cCount - 1) {
                // The last row is never closed by a wrap, so it is folded in here. With no
                // children the loop never runs and both totals stay 0.
                width = Math.max(width, lineWidth);//每次都要 保存最后一个宽度
                height += lineHeight;
            }

        }
        //自定义控件的宽高都 可以属性：match_parent|实际大小
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    /**
     * Rows are rebuilt from the measured sizes against getWidth(), the width actually assigned,
     * which can differ from the measure-time limit. So the rows placed here are not guaranteed to
     * match the ones measured.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout runs many times, so both lists are cleared; otherwise rows from earlier passes
        // would pile up and be placed again.
        rows.clear();
        rowHeights.clear();

        int width = getWidth();//View 的 宽度

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果已经需要换行  子控件+行宽  大于  根据测量出来的总的 一行的宽度
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
                //记录行高
                rowHeights.add(lineHeight);//存下行高集合
                //记录当前的行record this line views
                rows.add(lineViews);//存下所有 行的  View 集合
                //重置宽度和高度
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //new lineViews;初始化一个新的 View 集合用于接下来的使用
                lineViews = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            //同样在不需要 换行的情况下 把子 View存起来
            lineViews.add(child);
        }
        //处理最后一行=》别忘了把最后一行的 高 和 View 存起来
        rowHeights.add(lineHeight);
        // The final row is always added, so with no children there is one empty row of height 0
        // and nothing is placed.
        rows.add(lineViews);

        //摆放子控件==》 按照 行的  列表集合进行控件的摆放
        int left = 0;
        int top = 0;
        int rowsCount = rows.size();

        for (int i = 0; i < rowsCount; i++) {

            List<View> rowViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < rowViews.size(); j++) {
                View child = rowViews.get(j);
                // A GONE child is skipped without moving left forward, so the next child takes its
                // spot.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Positions start at 0, 0 of this view. The left margin offsets from the running
                // x, and the top margin from the top of the row.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                // Moving forward by the full footprint keeps each child's right margin between it
                // and the next one.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            left = 0;

            // Each row begins below the previous one, whose height is its tallest footprint
            // including vertical margins.
            top += lineHeight;
        }

    }


    /**
     * Returning MarginLayoutParams lets XML margin attributes reach the children and keeps the
     * casts in onMeasure and onLayout valid for inflated children.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
