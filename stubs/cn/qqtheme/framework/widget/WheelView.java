// Stand-in for AndroidPicker's WheelView (not served by any registry): a View that draws a list
// of strings as a vertical wheel. Drag or fling it; it settles on the nearest item, which is drawn
// in the focus colour between two divider lines. The listener hears of each newly settled item.
// Items wrap around unless setCycleDisable(true).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }

    /** The two lines around the selected item. */
    public static class DividerConfig {
        int color = 0xFFCCCCCC;
        int alpha = 255;
        float ratio = 0f;
        int thick = 1;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        /** Share of the width left blank, half at each end (0: full width). */
        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        /** Line thickness in pixels. */
        public void setThick(int thick) {
            this.thick = thick;
        }
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int visibleItemCount = 5;
    private int normalColor = Color.GRAY;
    private int focusColor = Color.BLACK;
    private int textPadding;
    private boolean cycleDisable;
    private boolean canTouch = true;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private boolean flinging;
    private float lastY;
    /** Scroll position in pixels: item i is centred when offset == i * itemHeight(). */
    private int offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f);
    }

    public void setItems(List<String> newItems, int index) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        scroller.forceFinished(true);
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItemName() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** Number of rows shown; made odd so one sits in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count | 1);
        offset = selectedIndex * itemHeight();
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        normalColor = normal;
        focusColor = focus;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        offset = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    /** Space left and right of the text, in pixels. */
    public void setTextPadding(int padding) {
        textPadding = padding;
        requestLayout();
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
        invalidate();
    }

    /** false: the wheel ignores touches. */
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /** null: no divider lines. */
    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    /** Row height: the view's height shared by the visible rows, or 2.2 text heights before layout. */
    private int itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return Math.max(1, height / visibleItemCount);
        }
        return rowHeightForText();
    }

    private int rowHeightForText() {
        return Math.max(1, (int) (textPaint.getTextSize() * 2.2f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scroller.forceFinished(true);
        offset = selectedIndex * itemHeight();
    }

    private boolean cycles() {
        return !cycleDisable && items.size() > 1;
    }

    private int wrap(int index) {
        int n = items.size();
        return ((index % n) + n) % n;
    }

    private void clampOffset() {
        if (!cycles()) {
            offset = Math.max(0, Math.min(offset, Math.max(0, items.size() - 1) * itemHeight()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        int width = (int) textWidth + 2 * textPadding + getPaddingLeft() + getPaddingRight();
        int height = rowHeightForText() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (dividerConfig != null) {
            linePaint.setColor(dividerConfig.color);
            linePaint.setAlpha(dividerConfig.alpha);
            linePaint.setStrokeWidth(dividerConfig.thick);
            float inset = getWidth() * dividerConfig.ratio / 2f;
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(inset, top, getWidth() - inset, top, linePaint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, linePaint);
        }
        if (items.isEmpty()) {
            return;
        }
        int centerIndex = Math.round(offset / (float) itemHeight);
        float shift = offset - centerIndex * itemHeight;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = centerIndex + k;
            if (cycles()) {
                index = wrap(index);
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - shift;
            textPaint.setColor(k == 0 ? focusColor : normalColor);
            canvas.drawText(items.get(index), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch || items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (int) (lastY - event.getY());
                lastY = event.getY();
                clampOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int max = cycles() ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight();
                int min = cycles() ? Integer.MIN_VALUE / 2 : 0;
                flinging = true;
                scroller.fling(0, offset, 0, -velocity, 0, 0, min, max);
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        offset = scroller.getCurrY();
        clampOffset();
        if (scroller.isFinished()) {
            if (flinging) {
                flinging = false;
                snap();
            } else {
                settle();
            }
        }
        postInvalidateOnAnimation();
    }

    /** Scrolls to the nearest item's centre. */
    private void snap() {
        int itemHeight = itemHeight();
        int target = Math.round(offset / (float) itemHeight) * itemHeight;
        if (target == offset) {
            settle();
        } else {
            scroller.startScroll(0, offset, 0, target - offset, 200);
        }
    }

    /** Takes the centred item as selected and tells the listener if it changed. */
    private void settle() {
        int index = Math.round(offset / (float) itemHeight());
        index = cycles() ? wrap(index) : Math.max(0, Math.min(index, items.size() - 1));
        offset = index * itemHeight();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(index);
            }
        }
        invalidate();
    }
}
