/*
 * A Gallery that turns every fling into a single step: onFling ignores the speed and moves exactly
 * one item.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 每次快速滑动只切换一项的 Gallery
 */
public class MyGallery extends Gallery {

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 按滑动方向模拟一次左右键，只移动一项
        int keyCode = velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        // super.onFling is never called, so the normal momentum scroll never starts. The key event
        // argument is null, and positive velocityX (finger moving right) selects the item to the
        // left.
        onKeyDown(keyCode, null);
        return true;
    }
}
