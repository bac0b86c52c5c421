/*
 * Adds a pull-to-refresh header above the content of a FrameLayout. onInterceptTouchEvent claims a
 * gesture only when the finger moves down past the touch slop, more vertically than sideways,
 * while the content cannot scroll up. onTouchEvent then turns finger travel into an offset through
 * setOffset, which moves the content and the header together. On release, an offset of at least
 * the header height starts a refresh and holds the header fully open; a smaller offset animates
 * back to zero. refreshComplete stores the time under the key set by setLastUpdateTimeRelateObject
 * and animates the header closed.
 */
package com.jalvedex.uitra;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新布局：内容控件滚到顶部后继续下拉，超过头部高度松手即触发 {@link RefreshListener#onRefresh()}，
 * 数据加载完后调用 {@link #refreshComplete()} 收起头部。
 */
public class PtrClassicFrameLayout extends FrameLayout {

    private static final String PREFS_NAME = "ptr_last_update_time";
    /**
     * 手指移动距离与头部移动距离之比
     */
    private static final float RESISTANCE = 0.5f;

    private final TextView mHeaderView;
    /**
     * The 60 dp height is both the release threshold and the offset held while refreshing; on a
     * density 2 screen it is 120 px.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private View mContentView;
    private RefreshListener mRefreshListener;
    private String mLastUpdateKey;

    /**
     * While true, touches are not intercepted and the header text is left as set by startRefresh.
     */
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * Current downward translation of the content in pixels; 0 means fully closed.
     */
    private float mOffset;
    private ValueAnimator mAnimator;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.GRAY);
        mHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderView.setVisibility(INVISIBLE);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
    }

    /**
     * 刷新回调
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * @param contentView 判断能否继续上滑的内容控件（列表或ScrollView）
     * @param listener    下拉松手后的刷新回调
     * @param autoRefresh 是否立即进入刷新状态并回调一次
     */
    public void init(View contentView, RefreshListener listener, boolean autoRefresh) {
        // A null content view makes canContentScrollUp check every non-header child instead.
        mContentView = contentView;
        mRefreshListener = listener;
        if (autoRefresh) {
            startRefresh();
        }
    }

    /**
     * 用该对象的类名记录并显示上次刷新时间
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // Keying by class name means every object of the same class shares one stored refresh
        // time.
        mLastUpdateKey = object == null ? null : object.getClass().getName();
    }

    /**
     * 刷新结束，收起头部
     */
    public void refreshComplete() {
        // The time is saved only if a refresh was actually running, so extra calls do not
        // overwrite it.
        if (mRefreshing && mLastUpdateKey != null) {
            getPrefs().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
        }
        mRefreshing = false;
        animateOffsetTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // 只拦截内容已在顶部时的竖直下拉
                if (dy > mTouchSlop && dy > Math.abs(dx) && !canContentScrollUp()) {
                    mDragging = true;
                    // Resetting the start point makes the offset begin at 0 here, so the header
                    // does not jump by the slop distance.
                    mDownY = ev.getY();
                    if (mAnimator != null) {
                        // Stops a running close animation so it cannot overwrite the offset the
                        // finger is now setting.
                        mAnimator.cancel();
                    }
                }
                break;
            default:
                // Covers UP, CANCEL and multi-pointer events, ending any pending drag decision.
                mDragging = false;
                break;
        }
        // Returning true diverts the rest of the gesture to onTouchEvent instead of the child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The header moves half the finger distance. With a 120 px header, the finger must
                // travel 240 px past the drag start to reach the threshold; moving above the start
                // clamps to 0.
                setOffset(Math.max(0, (event.getY() - mDownY) * RESISTANCE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The last offset reached decides the outcome; a CANCEL counts the same as a
                // release.
                if (mOffset >= mHeaderHeight) {
                    startRefresh();
                } else {
                    animateOffsetTo(0);
                }
                return true;
            default:
                // Other actions are consumed so the child gets nothing while the drag lasts.
                return true;
        }
    }

    private boolean canContentScrollUp() {
        if (mContentView != null) {
            // canScrollVertically(-1) is true while the view can still scroll toward its top,
            // meaning it is not at the top yet.
            return mContentView.canScrollVertically(-1);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    private void startRefresh() {
        // Set before animating, so the frames below do not replace the refreshing text with the
        // pull prompt.
        mRefreshing = true;
        mHeaderView.setText("正在刷新...");
        animateOffsetTo(mHeaderHeight);
        if (mRefreshListener != null) {
            // The listener runs right away, at the start of the opening animation, not after it
            // ends.
            mRefreshListener.onRefresh();
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            // Only one animation runs at a time; a new target replaces any animation still in
            // progress.
            mAnimator.cancel();
        }
        // Starts from the current offset, so a partial pull animates smoothly from where the
        // finger left it.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * 内容整体下移 offset，头部跟随显示在内容上方
     */
    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                // Only the translation changes, not the layout, so the content keeps its size and
                // is pushed down on screen.
                child.setTranslationY(offset);
            }
        }
        // The header's bottom edge stays on the content's top edge. At offset 0 it sits fully
        // above the view, and at offset 120 px with a 120 px header it is fully shown.
        mHeaderView.setTranslationY(offset - mHeaderHeight);
        mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (!mRefreshing) {
            // The prompt switches to the release text once the offset reaches the header height.
            String text = offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新";
            String lastTime = getLastUpdateText();
            mHeaderView.setText(lastTime == null ? text : text + "\n" + lastTime);
        }
    }

    private String getLastUpdateText() {
        if (mLastUpdateKey == null) {
            return null;
        }
        long time = getPrefs().getLong(mLastUpdateKey, 0);
        // Zero is the default when nothing has been stored yet, and then no time line is shown.
        if (time <= 0) {
            return null;
        }
        // Formats the time as month-day hour:minute in the device locale, building a new formatter
        // on each call.
        return "上次更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
