/*
 * Draws a vertical picker whose text rows come from ArrayWheelAdapter, with the current item in
 * the middle row. Touches go through a GestureDetector. A drag moves the offset directly through
 * scrollByPixels, and a fling starts the Scroller, whose positions computeScroll feeds into that
 * same method. scrollByPixels turns each half row of offset into a step of currentItem through
 * changeCurrentItem, which clamps the index and notifies listeners. When a gesture ends and the
 * scroller is idle, snap animates the remaining offset to zero. onDraw places every row from
 * currentItem and offset alone.
 */
package com.jalvedex.provincewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：显示 5 行，中间一行是当前项。拖动或快速滑动切换，松手后对齐到最近的一项；
 * 每换一项都通知 OnWheelChangedListener。
 */
public class WheelView extends View {
    /**
     * Sets the measured height in rows, and in onDraw how many rows are drawn and how quickly they
     * fade.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter adapter;
    private int currentItem;
    /** How far the list is dragged past currentItem, in pixels (positive: towards later items). */
    private float offset;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height in pixels, 40dp, for example 120 px at density 3.
     */
    private final int itemHeight;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The last Scroller Y already applied, so computeScroll passes only the difference on. Both
     * fling and startScroll begin at 0, so it must be reset to 0 before either starts.
     */
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap, so the finger takes over at the current offset.
                scroller.forceFinished(true);
                // Keeps a scrolling parent from taking the vertical gesture away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current position, so moving the finger up
                // gives a positive value, which moves towards later items.
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // The velocity is negated so an upward fling gives increasing Y, the same sign as
                // a drag. The half-int bounds leave travel unlimited here, and scrollByPixels
                // stops it at the list's ends.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        // An offset left over from the old list would misplace the rows of the new one.
        offset = 0;
        // The current index is kept, but never past the new list's end.
        currentItem = Math.max(0, Math.min(currentItem, getCount() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are clamped; an empty wheel ignores the call.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        offset = 0;
        // Listeners hear this change just as they hear changes made by dragging.
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        if (getCount() == 0) {
            return;
        }
        // For example, index 7 on a 5-item list becomes 4, and -2 becomes 0.
        index = Math.max(0, Math.min(index, getCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add listeners during the callback without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /** Moves the list; every half item crossed selects the next (or previous) item. */
    private void scrollByPixels(float dy) {
        offset += dy;
        // Keeps the offset within half a row. For example, with itemHeight 120 an offset of 250
        // becomes 130 and then 10, moving two items forward.
        while (offset > itemHeight / 2f && currentItem < getCount() - 1) {
            offset -= itemHeight;
            changeCurrentItem(currentItem + 1);
        }
        while (offset < -itemHeight / 2f && currentItem > 0) {
            offset += itemHeight;
            changeCurrentItem(currentItem - 1);
        }
        // At either end the list stops at its first or last item.
        if ((currentItem == 0 && offset < 0) || (currentItem >= getCount() - 1 && offset > 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass the touch on.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // While a fling is running, snapping waits until computeScroll sees the scroller finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        // UP is reported as handled even when the detector did not use it.
        return handled || action == MotionEvent.ACTION_UP;
    }

    /** Slides the remaining offset back to 0 so the current item sits in the middle row. */
    private void snap() {
        // A residue under one pixel is cleared without an animation.
        if (Math.abs(offset) < 1) {
            offset = 0;
        } else {
            lastScrollerY = 0;
            // Animates from 0 to -offset over 200 ms. For example, an offset of 30 is fed back as
            // -30 in total, ending at 0. A rounding residue under a pixel is cleared by the snap
            // that runs when the scroll ends.
            scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the previous frame is applied.
            scrollByPixels(y - lastScrollerY);
            lastScrollerY = y;
            // After a fling this starts the snap. After a snap ends, the offset is below one
            // pixel, so this only zeroes it.
            if (scroller.isFinished()) {
                snap();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            // The widest item text, plus one row height of extra width.
            textWidth = Math.max(textWidth, (int) textPaint.measureText(adapter.getItemText(i)));
        }
        int width = textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        // For example, 5 × 120 = 600 px plus vertical padding.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // These two lines border the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (getCount() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text is vertically centred on the row's y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // half is 3, one row more than the two visible on each side, so rows sliding in at the
        // edges during a drag are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= getCount()) {
                continue;
            }
            // The centre of row i, moved up by the current offset.
            float y = centerY + i * itemHeight - offset;
            // Rows fade out towards the edges; the middle row is black.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // Alpha goes from 255 in the middle row down to 76 at two and a half rows away or
            // more.
            textPaint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 0x33, 0x33, 0x33));
            canvas.drawText(adapter.getItemText(index), centerX, y + baseline, textPaint);
        }
    }
}
