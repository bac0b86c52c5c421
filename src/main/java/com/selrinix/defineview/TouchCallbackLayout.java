/*
 * Watches vertical drags at the container level and passes their raw Y values to a
 * TouchMoveListener, taking the gesture from children once a drag in the allowed direction starts.
 * canMove is asked on each non-move event, and headShow picks which direction counts. Once a move
 * sets intercepting, later events go to onTouchEvent until an up or cancel clears it.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TouchCallbackLayout extends FrameLayout {

	private float downRawX;
	private float downRawY;
	private int touchSlop;
	private boolean intercepting;
	private TouchMoveListener touchMoveListener;
	private boolean movable;
	private boolean headShow;

	public void setIsHeadShow(boolean isHeadShow) {
		this.headShow = isHeadShow;
	}
	public boolean isHeadShow() {
		return headShow;
	}
	public void setIsIntercept(boolean isIntercept) {
		this.intercepting = isIntercept;
	}
	public TouchCallbackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headShow = true;
		intercepting = false;
	}
	public void setTouchMoveListener(TouchMoveListener touchMoveListener) {
		this.touchMoveListener = touchMoveListener;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		System.out.println("onInterceptTouchEvent===" + ev.getAction());
		float rawX = ev.getRawX();
		float rawY = ev.getRawY();
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float diffX = rawX - downRawX;
			float diffY = rawY - downRawY;
				// Example with a touchSlop of 16: with the head hidden, going from y 500 down to
				// 520 while moving 5 px sideways passes, since 20 > 16 and 20 > 5. With the head
				// shown, any upward move that is mostly vertical passes.
				if (movable
						&& ((!headShow && diffY > touchSlop) 
								|| (headShow&&diffY<0))
						&& Math.abs(diffY) > Math.abs(diffX)) {
					intercepting = true;
					touchMoveListener.onMove(ev.getRawY());
				}
		} else {
			// The listener is called without a null check, so it must be set before touches
			// arrive.
			movable = touchMoveListener.canMove();
			if (movable) {
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					downRawX = rawX;
					downRawY = rawY;
					touchMoveListener.onDown(ev.getRawY());
				} else if (ev.getAction() == MotionEvent.ACTION_UP) {
					touchMoveListener.onUp(ev.getRawY());
					intercepting = false;
				}
			}
		}
		System.out.println("onInterceptTouchEvent===" + ev.getAction()+"  "+intercepting);
		return intercepting;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Once the gesture is taken, the listener gets every move here, and an up or cancel ends
		// the drag.
		boolean onTouchEvent = super.onTouchEvent(ev);
		System.out.println("onTouchEvent===" + ev.getAction());
		if (movable) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				touchMoveListener.onMove(ev.getRawY());
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				intercepting = false;
				touchMoveListener.onUp(ev.getRawY());
			}
		}
	    return onTouchEvent;	
	}

	public interface TouchMoveListener {
		void onMove(float rawY);
		boolean canMove();

		void onDown(float rawY);
		void onUp(float rawY);
	}
	public interface ScrollableListener{
	    boolean isCanScroll();
	    void onScroll(float y);
	    boolean isScroll();
	}

}
