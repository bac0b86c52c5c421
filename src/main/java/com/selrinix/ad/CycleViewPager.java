/*
 * A fragment that builds its own layout in code: a full-size ViewPager with a row of dots pinned
 * to the bottom center. Views and ad data arrive through setData, which may run before or after
 * onCreateView, and showData runs once both the pager and the data exist. Each page change
 * repaints the dots through toInfoIndex, and when scrolling settles, jumpFromPadding snaps a
 * cycle-mode padding page to its real twin. The auto-scroll runnable re-posts itself every time ms
 * and skips a tick while a drag is in progress or soon after one.
 */
package com.selrinix.ad;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播：由 CyclePagerHelper 填充页面。循环模式下页面为 [末页, 1..n, 首页]，
 * 滑到两端的补位页时无动画跳回对应的真实页；开启自动轮播后每隔 time 毫秒翻一页。
 */
public class CycleViewPager extends Fragment {

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private final List<View> mIndicators = new ArrayList<View>();

    private final List<View> mViews = new ArrayList<View>();
    private final List<ADInfo> mInfos = new ArrayList<ADInfo>();
    private ImageCycleViewListener mListener;

    private boolean isCycle;
    private boolean isWheel;
    /**
     * Serves as both the first delay and the repeat interval, in milliseconds.
     */
    private int time = 5000;
    /**
     * 最近一次手动滑动的时间，手动滑动后等满一个间隔再自动翻页
     */
    private long releaseTime;
    /**
     * Set while a finger drags so the wheel skips its tick. releaseTime is stamped only when idle
     * follows a drag, not after programmatic scrolls.
     */
    private boolean isDragging;
    private CycleViewPagerHandler handler;

    /**
     * 轮播图点击回调
     */
    public interface ImageCycleViewListener {
        /**
         * @param position 点击的页面位置（循环模式下含补位页）
         */
        void onImageClick(ADInfo info, int position, View imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler only exists from here on, so setWheel or setTime calls made earlier just
        // store their values, and restartWheel below starts the wheel.
        handler = new CycleViewPagerHandler(getActivity());
        FrameLayout root = new FrameLayout(getActivity());
        mViewPager = new ViewPager(getActivity());
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(getActivity());
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        root.addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A padding page lights the same dot as its real twin, because setIndicator maps
                // the position through toInfoIndex.
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (isDragging) {
                        releaseTime = SystemClock.uptimeMillis();
                    }
                    isDragging = false;
                    // The snap waits until scrolling settles, so the switch from a padding page to
                    // its identical real page is not visible.
                    jumpFromPadding();
                }
            }
        });
        // setData may have run before the view existed; the data it stored is shown now.
        if (!mViews.isEmpty()) {
            showData();
        }
        restartWheel();
        return root;
    }

    /**
     * 设置页面数据
     *
     * @param views    页面控件，循环模式下首尾各多一个补位页
     * @param list     广告数据，与真实页一一对应
     * @param listener 点击回调
     */
    public void setData(List<View> views, List<ADInfo> list, ImageCycleViewListener listener) {
        mViews.clear();
        mViews.addAll(views);
        mInfos.clear();
        mInfos.addAll(list);
        mListener = listener;
        // Before onCreateView the pager is null, so the data is only stored here and shown later
        // from onCreateView.
        if (mViewPager != null) {
            showData();
        }
    }

    private void showData() {
        mViewPager.setAdapter(new ViewPagerAdapter());
        initIndicators();
        // Starts on the first real page, which is index 1 in cycle mode because index 0 is the
        // leading padding.
        mViewPager.setCurrentItem(isCycle ? 1 : 0, false);
        setIndicator(mViewPager.getCurrentItem());
    }

    /**
     * Nothing is rebuilt here, but toInfoIndex, jumpFromPadding and showData all read the flag, so
     * set it before setData to match the layout of the view list.
     */
    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * 是否自动轮播
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        restartWheel();
    }

    /**
     * 自动轮播间隔（毫秒）
     */
    public void setTime(int time) {
        this.time = time;
        restartWheel();
    }

    /**
     * Removing before posting leaves at most one pending tick, so repeated setWheel or setTime
     * calls don't stack timers.
     */
    private void restartWheel() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(wheelRunnable);
        if (isWheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isWheel || mViewPager == null || getActivity() == null) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Example: with time 5000 and a drag released at 12000, a tick at 14000 skips (2000 <
            // 4900) and the tick at 19000 advances. The 100 ms slack tolerates ticks that fire
            // slightly early.
            if (!isDragging && mViews.size() > 1 && now - releaseTime >= time - 100) {
                // Example in cycle mode with views [c,a,b,c,a]: from 3 the pager moves to 4 with
                // animation, and jumpFromPadding then sets it to 1 without animation.
                int next = (mViewPager.getCurrentItem() + 1) % mViews.size();
                // 非循环模式到末页后无动画回到首页
                mViewPager.setCurrentItem(next, isCycle || next != 0);
            }
            // Re-posts even after a skipped tick, so the check keeps repeating until the drag ends
            // and the interval has passed.
            handler.postDelayed(this, time);
        }
    };

    /**
     * 循环模式下停在补位页时跳到对应的真实页
     */
    private void jumpFromPadding() {
        // Cycle mode needs at least three views: one real page plus the two paddings.
        if (!isCycle || mViews.size() < 3) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        // Position 0 repeats the last ad, so it maps to size-2; the final position repeats the
        // first ad, so it maps to 1.
        if (current == 0) {
            mViewPager.setCurrentItem(mViews.size() - 2, false);
        } else if (current == mViews.size() - 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * 页面位置对应的广告数据下标
     */
    private int toInfoIndex(int position) {
        if (mInfos.isEmpty()) {
            return -1;
        }
        if (!isCycle) {
            // Positions beyond the data are clamped to the last ad.
            return Math.min(position, mInfos.size() - 1);
        }
        // Shifts past the leading padding. With 3 ads, position 0 gives -1 and is wrapped to 2,
        // and position 4 gives 0.
        int index = (position - 1) % mInfos.size();
        return index < 0 ? index + mInfos.size() : index;
    }

    private void initIndicators() {
        mIndicatorLayout.removeAllViews();
        mIndicators.clear();
        // No dots are shown for zero or one ad.
        if (mInfos.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < mInfos.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half-size margins on both sides leave a 6 dp gap between neighbouring dots.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mIndicatorLayout.addView(dot, lp);
            mIndicators.add(dot);
        }
    }

    private void setIndicator(int position) {
        int selected = toInfoIndex(position);
        for (int i = 0; i < mIndicators.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white. A
            // selected value of -1 leaves every dot unselected.
            drawable.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            mIndicators.get(i).setBackground(drawable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Stops the wheel with the view; if the view is recreated, onCreateView restarts it.
            handler.removeCallbacks(wheelRunnable);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = mViews.get(position);
            // The same View objects come back whenever a page is re-created, so a view still under
            // an old parent is detached first. Each list entry must be a separate View for two
            // positions to show at once.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the adapter position, padding included, together with
                    // the ad it maps to; nothing fires when there is no ad data.
                    int index = toInfoIndex(position);
                    if (mListener != null && index >= 0) {
                        mListener.onImageClick(mInfos.get(index), position, view);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
