/*
 * Collapses or reveals a view inside a LinearLayout by tweening its top margin each frame and
 * requesting layout. The layout-params cast throws ClassCastException under any other parent.
 */
package com.selrinix.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class LinearLayoutVExpandAnimation extends Animation{

	private LinearLayout.LayoutParams layoutParams;
	private View view;
	private int startMargin;
	private int endMargin;
	private boolean hideOnEnd = false;
	private boolean finished = false;

	public LinearLayoutVExpandAnimation(View view, int duration) {
		setDuration(duration);
		this.view = view;
		this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		hideOnEnd = (layoutParams.topMargin == 0);
		this.startMargin = layoutParams.topMargin;
		// A start of -150 counts as hidden, so the end is 0. At time 0.4 the margin is -150 + 60 =
		// -90.
		this.endMargin = (startMargin == 0) ? 0 - view.getHeight() : 0;

		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		if (interpolatedTime < 1.0f) {
			layoutParams.topMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
			view.requestLayout();
		} else if (!finished){
			// This branch is reached at interpolatedTime 1. finished is never cleared, so this
			// final write and hide run at most once per instance.
			layoutParams.topMargin = endMargin;
			view.requestLayout();
			if (hideOnEnd) {
				view.setVisibility(View.GONE);
			}
			finished = true;
		}
	}
}
