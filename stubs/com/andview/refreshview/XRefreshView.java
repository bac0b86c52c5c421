// Stand-in for XRefreshView (not served by any registry): a vertical LinearLayout that holds one
// content child (usually a RecyclerView) under a custom header view.
// - Pull to refresh: dragging down while the content is at its top opens the header. Releasing
//   past the header's height (or 60dp if it has none) calls onRefresh(true) and keeps the header
//   open until stopRefresh().
// - Load more (when setPullLoadEnable(true)): a RecyclerView content scrolled to its end calls
//   onLoadMore(true) (auto load), and releasing an upward drag at the end calls onLoadMore(false).
//   It fires once until setLoadComplete(false); setLoadComplete(true) means no more data.
// setPinnedContent, setPinnedTime and enableRecyclerViewPullUp only change looks in the library;
// they are accepted and ignored here.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    /** Called on a refresh (pull down) and on a load-more. */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** A listener with empty methods, to override only what is needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    /** The header opens by half the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private View header;
    private XRefreshViewListener listener;

    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore;

    private boolean refreshing;
    private boolean loading;
    private boolean loadComplete;

    private float downY;
    private boolean movedUp;
    private boolean pulling;
    private float pullStartY;
    private float pullDistance;

    private final RecyclerView.OnScrollListener autoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && autoLoadMore && !recyclerView.canScrollVertically(1)) {
                tryLoadMore(true);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Puts the view at the top, closed until the user pulls down. */
    public void setCustomHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void setPinnedContent(boolean pinned) {
    }

    public void setPinnedTime(int millis) {
    }

    /** Ends a refresh and closes the header. */
    public void stopRefresh() {
        refreshing = false;
        pulling = false;
        pullDistance = 0;
        setHeaderHeight(0);
    }

    /** Ends a load-more. true: there is no more data, so load-more stops firing. */
    public void setLoadComplete(boolean complete) {
        loading = false;
        loadComplete = complete;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != header && child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(autoLoadListener);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).removeOnScrollListener(autoLoadListener);
        }
    }

    /** The first child that is not the header. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** direction -1: can the content still scroll towards its top; 1: towards its end. */
    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    private void tryLoadMore(boolean silent) {
        if (listener == null || !pullLoadEnable || refreshing || loading || loadComplete) {
            return;
        }
        loading = true;
        listener.onLoadMore(silent);
    }

    private void startRefreshing() {
        refreshing = true;
        setHeaderHeight(naturalHeaderHeight());
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    private int naturalHeaderHeight() {
        if (header == null) {
            return 0;
        }
        int widthSpec = getWidth() > 0
                ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return header.getMeasuredHeight();
    }

    private float refreshThreshold() {
        int height = naturalHeaderHeight();
        return height > 0 ? height : 60 * getResources().getDisplayMetrics().density;
    }

    private void setHeaderHeight(int height) {
        if (header == null) {
            return;
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees the whole gesture even when the content handles it, to spot a release at the end.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                movedUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop) {
                    movedUp = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (movedUp && (releaseToLoadMore || !autoLoadMore) && !canContentScroll(1)) {
                    tryLoadMore(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Starts a pull when the finger moves down while the content is at its top. */
    private void checkPullStart(MotionEvent ev) {
        if (!pulling && !refreshing && ev.getY() - downY > touchSlop && !canContentScroll(-1)) {
            pulling = true;
            pullStartY = ev.getY();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPullStart(ev);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                checkPullStart(ev);
                if (pulling) {
                    pullDistance = Math.max(0f, (ev.getY() - pullStartY) * DRAG_RATE);
                    setHeaderHeight((int) pullDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (pullDistance >= refreshThreshold()) {
                        startRefreshing();
                    } else {
                        setHeaderHeight(0);
                    }
                    pullDistance = 0;
                }
                break;
            default:
                break;
        }
        // Keeps the gesture coming here when no child takes the down event.
        return true;
    }
}
