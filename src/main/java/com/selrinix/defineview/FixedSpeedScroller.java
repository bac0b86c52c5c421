/*
 * A Scroller that ignores any requested duration. Both startScroll overloads forward to the
 * five-argument super call with DURATION, so every scroll lasts 600 ms and slows near its end
 * through DecelerateInterpolator.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 固定时长的 Scroller，替换 ViewPager 的 mScroller 后翻页动画始终用时 DURATION 毫秒
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 600;

    public FixedSpeedScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
