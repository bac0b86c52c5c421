/*
 * Shows a wrap-content popup built from a fixed layout and drops it just below a given anchor
 * view. Its content starts a fade-in animation when the popup is constructed. It has no click
 * handling of its own; the non-null background with outside touch enabled lets a tap elsewhere
 * dismiss it.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selrinix.R;

public class ChooseCityPopup extends PopupWindow {
	Context context = null;
	View parentView = null;
	LinearLayout spareLayout = null;

	public ChooseCityPopup(Context context, View parentView) {
		super(context);
		this.context = context;
		this.parentView = parentView;
		View view;

		view = LayoutInflater.from(this.context).inflate(
				R.layout.chooseservicetj_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		
		this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(view);
	}

	public void show() {
		this.setFocusable(true);
		if (this.parentView != null) {
			// Placed 2 pixels below the anchor's bottom-left corner; with a null parent nothing is
			// shown.
			this.showAsDropDown(this.parentView, 0, 2);
		}
	}

}
