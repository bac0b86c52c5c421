/*
 * Makes a LinearLayout list item whose last visible child is a menu, laid out beyond the right
 * edge and revealed by scrolling the whole view horizontally, with scrollX between 0 and the menu
 * width. onInterceptTouchEvent records where a touch starts and takes the gesture from the
 * children once a sideways drag begins, or when the content is touched while the menu is open.
 * onTouchEvent then moves scrollX with the finger, and on release settle picks open or close,
 * animated by the OverScroller through computeScroll. Both touch methods share downX, downY,
 * lastX, dragging and closeOnUp, and endTouch resets them. The nested OnSwipeItemTouchListener
 * closes the other open rows when a new touch begins in the RecyclerView.
 */
package com.jalvedex.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * 可左滑显示菜单的条目 View。
 * <p>
 * 最后一个子 View 为菜单（如删除按钮），放在条目右侧可见区域之外，其余子 View 照常排列。
 * 向左滑动时整个条目横向滚动露出菜单，松手后根据位置和速度展开或收起。
 * 配合 {@link OnSwipeItemTouchListener} 使用时，点击列表其他位置会收起已展开的条目。
 */
public abstract class SwipeItemLayout extends CustomRecyclerItemView {

    /** 展开、收起动画时长 */
    private static final int ANIM_DURATION = 250;

    /**
     * Animates scrollX for opening and closing; computeScroll reads it on each frame.
     */
    private final OverScroller scroller;

    /**
     * How far the finger must move sideways before a drag starts.
     */
    private final int touchSlop;

    /**
     * In settle, a swipe faster than this decides the direction regardless of position.
     */
    private final int minFlingVelocity;

    /**
     * Obtained on the first event seen in onTouchEvent and recycled in endTouch.
     */
    private VelocityTracker velocityTracker;

    /** 是否允许滑动 */
    private boolean swipeSwitch = true;

    /**
     * Set by startDragIfNeeded; while true, finger movement scrolls the row instead of going to
     * children.
     */
    private boolean dragging;

    /** 菜单展开时按在内容区域上，抬起时收起菜单 */
    private boolean closeOnUp;

    /**
     * Where the gesture began, used for the slop test.
     */
    private float downX;

    private float downY;

    /**
     * The last X already applied to scrollX, so each MOVE scrolls only by the difference.
     */
    private float lastX;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * 设置是否可以滑动，同时立即收起菜单（每次绑定数据时调用，复用的条目也会回到收起状态）
     */
    public void setSwipeSwitch(boolean swipeSwitch) {
        this.swipeSwitch = swipeSwitch;
        // A running animation would otherwise keep going and undo the reset below.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    /**
     * The last child is the menu, but only when there is something else to show beside it.
     */
    private View getMenuView() {
        // Whenever this returns null, measuring, layout and touch handling all fall back to plain
        // LinearLayout behaviour.
        if (getChildCount() < 2) {
            return null;
        }
        View menu = getChildAt(getChildCount() - 1);
        // A GONE menu disables swiping in the same way.
        return menu.getVisibility() == GONE ? null : menu;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // Uses the measured width, so it is 0 before the first measure pass.
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private boolean isOpen() {
        // A partly revealed menu also counts as open.
        return getScrollX() > 0;
    }

    private void smoothScrollTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Starts from the current scrollX. For example, opening from 80 with a 200 px menu moves
        // 120 px over 250 ms.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIM_DURATION);
        // Triggers the computeScroll frames that advance the animation.
        postInvalidateOnAnimation();
    }

    private void open() {
        smoothScrollTo(getMenuWidth());
    }

    private void close() {
        smoothScrollTo(0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Only X moves; Y stays at 0.
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * The menu is left out of the content's height and measured to the content's height, with
     * its own width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menu = getMenuView();
        if (menu == null) {
            return;
        }
        int height = getMeasuredHeight();
        // Only in vertical orientation does LinearLayout add the menu to the height it measured,
        // and an exact height is kept as given.
        if (getOrientation() == VERTICAL && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            MarginLayoutParams params = (MarginLayoutParams) menu.getLayoutParams();
            // For example, 100 px of content plus a 60 px menu measures as 160, which is brought
            // back to 100.
            height -= menu.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            height = Math.max(height, getSuggestedMinimumHeight());
        }
        ViewGroup.LayoutParams params = menu.getLayoutParams();
        // A positive width in the layout params is used exactly. Otherwise, as for match_parent or
        // wrap_content, the menu takes its natural width.
        int menuWidthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The menu fills the inner height. For example, a height of 100 with 8 px padding at top
        // and bottom gives 84.
        int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * The menu sits just past the right edge, where scrolling left brings it into view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super places the menu among the other children; it is then moved out of view below.
        super.onLayout(changed, l, t, r, b);
        View menu = getMenuView();
        if (menu != null) {
            // r - l is the view's own width, so the menu starts at the right edge and is fully
            // shown at scrollX equal to its width.
            int left = r - l;
            menu.layout(left, getPaddingTop(), left + menu.getMeasuredWidth(),
                    getPaddingTop() + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getMenuView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A child may consume the DOWN so that onTouchEvent never sees it, so the start
                // point is recorded here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closeOnUp = false;
                // A new touch freezes a running animation where it is, so the finger can grab the
                // row.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // With the menu open, a touch on the content only closes the menu.
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    closeOnUp = true;
                    // Taking the gesture here keeps the content's children from receiving the
                    // click.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // From here on the gesture comes to onTouchEvent, and the children stop receiving
                // it.
                if (startDragIfNeeded(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getMenuView() == null) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Returns true so the rest of the gesture comes here even when no child took it.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can start here when no child took the DOWN. Cancelling the superclass
                // drops its press, so no click fires.
                if (!dragging && startDragIfNeeded(ev)) {
                    cancelSuperTouch(ev);
                }
                if (dragging) {
                    // Moving the finger left raises scrollX. For example, scrollX 50, lastX 300
                    // and x 280 give 70, clamped to 0 to the menu width.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                    lastX = ev.getX();
                    return true;
                }
                lastX = ev.getX();
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second; a negative X velocity means a leftward swipe.
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(velocityTracker.getXVelocity());
                    endTouch();
                    return true;
                }
                if (closeOnUp) {
                    // Cancelling the superclass first stops this UP from counting as a click on
                    // the row.
                    cancelSuperTouch(ev);
                    close();
                    endTouch();
                    return true;
                }
                endTouch();
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag has no usable velocity, so the position alone decides.
                    settle(0);
                }
                endTouch();
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Starts dragging once the finger has moved sideways past the touch slop, more than up or
     * down. The list is then kept from scrolling for the rest of the gesture.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        // With swiping switched off a drag never starts; an ongoing drag keeps returning true.
        if (!swipeSwitch || dragging) {
            return dragging;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // For example, with a slop of 24, dx -30 and dy 10 start a drag. A drag to the right on a
        // closed row only clamps at 0.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Once dragging, settle decides open or close rather than the tap-to-close rule.
            closeOnUp = false;
            // Counting from here avoids a jump by the slop distance on the first scroll step.
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    /**
     * A fast swipe decides the direction; otherwise the menu opens once it is more than half
     * shown.
     */
    private void settle(float velocityX) {
        // For example, with a minimum of 150 px/s, -400 opens and 400 closes. At 0, a scrollX of
        // 120 on a 200 px menu is over 100, so the menu opens.
        if (velocityX < -minFlingVelocity) {
            open();
        } else if (velocityX > minFlingVelocity) {
            close();
        } else if (getScrollX() > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    /**
     * Cancels the press or click the view itself may be tracking.
     */
    private void cancelSuperTouch(MotionEvent ev) {
        // A copy of the event with its action changed, recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void endTouch() {
        dragging = false;
        closeOnUp = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    /**
     * 加到 RecyclerView 上：按下时如果有其他条目的菜单是展开的，先收起它，本次触摸不再传给列表
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /** 当前这次触摸是否被用来收起菜单 */
        private boolean intercepting;

        /**
         * The context is not needed; closing menus only uses the list's own children.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only DOWN decides; later events of the gesture reuse that decision.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                intercepting = false;
                // The touched row is skipped, so its own touch handling can decide what to do.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched && child instanceof SwipeItemLayout
                            && ((SwipeItemLayout) child).isOpen()) {
                        ((SwipeItemLayout) child).close();
                        // Once another row is closed, the whole gesture goes to onTouchEvent
                        // below, which does nothing with it, so neither the list nor the rows act
                        // on this touch.
                        intercepting = true;
                    }
                }
            }
            return intercepting;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            // Clears the flag at the end of the gesture, as well as at the next DOWN.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                intercepting = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
