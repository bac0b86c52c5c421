/*
 * A ViewPager whose touch handling catches IllegalArgumentException and treats the event as
 * unhandled, so the gesture is dropped instead of crashing.
 */
package com.selrinix.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：图片多指手势时 ViewPager 可能抛出 pointerIndex 越界，这里吞掉该异常
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; other exceptions still propagate to the
            // caller.
            e.printStackTrace();
            return false;
        }
    }
}
