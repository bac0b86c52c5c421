/*
 * Vertical pager that can turn pages itself after a long enough drag, and lets one of two
 * listeners decide whether it takes a vertical drag from its children. The constructor reads the
 * system touch slop, sizes a shared distance threshold and puts in a FixedSpeedScroller by
 * reflection. Both touch methods record downY in raw screen coordinates on ACTION_DOWN.
 * Interception compares the later move with the slop, and onTouchEvent compares the ACTION_UP
 * position with the threshold.
 */
package com.selrinix.verticalpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selrinix.defineview.FixedSpeedScroller;
import com.selrinix.util.UiUtil;

import java.lang.reflect.Field;

import me.kaelaela.verticalviewpager.VerticalViewPager;
import me.kaelaela.verticalviewpager.transforms.DefaultTransformer;

public class MyVerticalViewPager extends VerticalViewPager {

    private int touchSlop;
    /**
     * Static, so all instances share it; each constructor call rewrites it with 100 dp in pixels,
     * e.g. 300 at a density of 3.
     */
    private static int scrollThreshold = 100;

    private float downX, downY;

    public interface TouchMoveListener {
        boolean canMove();
    }

    TouchMoveListener pageOneTouchMoveListener;
    TouchMoveListener pageTwoTouchMoveListener;

    public void setPageOneTouchMoveListener(TouchMoveListener mTouchMoveListener) {
        pageOneTouchMoveListener = mTouchMoveListener;
    }

    public void setPageTwoTouchMoveListener(TouchMoveListener mTouchMoveListener) {
        pageTwoTouchMoveListener = mTouchMoveListener;
    }

    public MyVerticalViewPager(Context context) {
        this(context, null);
    }

    public MyVerticalViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        // 禁用本身逇转场动画
        setPageTransformer(false, new DefaultTransformer());
        // Minimum vertical move, in pixels, before a page listener is asked.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scrollThreshold = UiUtil.dip2px(context, 100.0F);
        replaceScroller();
    }

    private void replaceScroller() {
        try {
            // Reflects on the support ViewPager's private field; on failure the exception is only
            // printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(MyVerticalViewPager.this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float nowX = ev.getRawX();
        float nowY = ev.getRawY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //记录按下时候的坐标
            downX = nowX;
            downY = nowY;
            return super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = nowX - downX;
            float moveY = nowY - downY;
            //判断左右或下上滑动
            if (getCurrentItem() == 1) {
                //下滑
                if (moveY > touchSlop) {
                    if (pageTwoTouchMoveListener != null) {
                        return pageTwoTouchMoveListener.canMove();
                    }
                } else {
                    return false;
                }
            } else {
                //上滑
                if (-moveY > touchSlop) {
                    if (pageOneTouchMoveListener != null) {
                        return pageOneTouchMoveListener.canMove();
                    }
                } else {
                    return false;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {

        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float tmpDownPosition;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen Y, matching onInterceptTouchEvent, so downY must only be
                // compared with getRawY values.
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive means the finger moved down and goes to the previous item; negative
                // goes to the next. With threshold 300, downY 200 and release at 650, the value is
                // 450, so the pager moves from item 2 to item 1 and returning true keeps this
                // ACTION_UP from the superclass.
                tmpDownPosition = event.getRawY() - downY;
                if (Math.abs(tmpDownPosition) > scrollThreshold) {
                    //往下滑
                    if ((tmpDownPosition) > 0) {
                        setCurrentItem(getCurrentItem() - 1, true);
                        return true;
                    } else if (tmpDownPosition < 0) {
                        //往上滑
                        setCurrentItem(getCurrentItem() + 1, true);
                        return true;
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
