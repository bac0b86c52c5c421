/*
 * Draws a solid line after each visible child of a RecyclerView, below the child for VERTICAL_LIST
 * or to its right for HORIZONTAL_LIST. getItemOffsets reserves the same thickness after every
 * item, so the line fills that gap instead of covering the next item. The thickness is given in dp
 * and converted to pixels once in the constructor through UiUtil.dip2px, and the paint colour is
 * fixed at construction. Orientation picks both the drawing routine and the offset side, so it
 * must stay in step for lines and gaps to match.
 */
package com.jalvedex.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrinix.util.UiUtil;

/**
 * ItemDecoration 实现分割线
 */
public class DividerListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The only two values setOrientation accepts.
     */
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;


    /**
     * Line thickness in pixels, used both as the reserved gap and as the drawn rectangle's
     * thickness.
     */
    private int dividerSize;


    private Paint paint;

    /**
     * 分割线宽度默认 0.5dp
     * @param orientation
     * @param color 分割线的颜色
     */

    public DividerListItemDecoration(Context context, int orientation, int color){
        // Uses a default thickness of 0.5 dp, converted to pixels in the main constructor.
        this(context,orientation,0.5f,color);
    }
    /**
     * @param orientation
     * @param dividerSize dp 分割线的宽度
     * @param color 分割线的颜色
     */

    public DividerListItemDecoration(Context context,int orientation, float dividerSize, int color){
        // Validated first, so an invalid orientation throws before the paint is built.
        setOrientation(orientation);
        paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.dividerSize= UiUtil.dip2px(context,dividerSize);
    }





    /**
     * Set the orientation
     * @param orientation The new orientation. Should be {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}.
     */
    public void setOrientation(int orientation) {
        // Any value other than the two constants throws IllegalArgumentException.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
    private int orientation;



    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Draws under the item views, into the gaps opened by getItemOffsets.
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else if (orientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The line spans the list's inner width between its paddings, whatever the child's own
        // width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts just past the child's bottom margin: a child ending at 100 px with a
            // 4 px bottom margin and a 2 px divider gets a rect from 104 to 106.
            final int top_line = child.getBottom() + params.bottomMargin;
            final int bottom_line = top_line + dividerSize;
            c.drawRect(left, top_line, right, bottom_line, paint);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The line spans the list's inner height between its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The line starts just past the child's right margin and is dividerSize pixels wide.
            final int left_line = child.getRight() + params.rightMargin;
            final int right_line = left_line + dividerSize;
            c.drawRect(left_line, top, right_line, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item, the last one included, gets the extra space after it; no item gets space
        // before it.
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

}
