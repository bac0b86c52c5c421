/*
 * Turns the touch events of an ImageView into single-tap callbacks. The constructor installs the
 * attacher as the view's touch listener and passes every event to a GestureDetector. The detector
 * reports a tap only once it is sure no second tap follows, and then calls the listener with the
 * tap position.
 */
package com.jalvedex.ximageview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 为 ImageView 处理单击手势：确认是单击（不是双击的第一下）后回调 OnViewTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private OnViewTapListener onViewTapListener;

    /**
     * 单击回调，x、y 为点击处相对控件的坐标
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is required, because the view receives the rest of the
                // gesture only if the down was handled.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                    return true;
                }
                // With no listener set, the tap is reported as not handled.
                return false;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as-is, so events it does not consume stay unhandled by
        // this listener.
        return gestureDetector.onTouchEvent(event);
    }
}
