/*
 * Shows a full-width popup near the top of the screen. Its content plays a
 * LinearLayoutVExpandAnimation when created, and when tapped it plays another one and dismisses
 * itself once that ends. show() places it only when a parent view was given.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selrinix.R;
import com.selrinix.animation.LinearLayoutVExpandAnimation;
import com.selrinix.util.UiUtil;

/**
 * 临时报警的弹出窗口
 */
public class WarningPopup extends PopupWindow {

	Context context = null;
	View parentView = null;
	LinearLayout warnLayout;

	public WarningPopup(final Context context, View parentView) {
		super(context);
		this.context = context;
		this.parentView = parentView;
		View view = LayoutInflater.from(context).inflate(R.layout.warn_pop,
				null, false);
		warnLayout = (LinearLayout) view.findViewById(R.id.warn_lay);
		LinearLayoutVExpandAnimation expandAnimation = new LinearLayoutVExpandAnimation(
				warnLayout, 500);
		// Started in the constructor, before the popup is shown.
		warnLayout.startAnimation(expandAnimation);
		warnLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Animation expandAnimation2 = new LinearLayoutVExpandAnimation(
						warnLayout, 500);
				expandAnimation2.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Dismissal waits for the tap's animation to finish.
						WarningPopup.this.dismiss();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				warnLayout.startAnimation(expandAnimation2);
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		/** 设置popupWindow里的按钮不能获取焦点 */
		this.setFocusable(false);
		// Being neither focusable nor outside-touchable, the popup lets taps elsewhere reach the
		// window behind; only a tap on warn_lay closes it.
		setBackgroundDrawable(new BitmapDrawable());
		/** 不响应外部点击事件 */
		setOutsideTouchable(false);
	}

	public void show() {
		// parentView only supplies the window to attach to; the popup sits at the top, offset 45
		// dp converted to px.
		if (parentView != null) {
			/** showAtLocation()第一个参数可以是任意一个VIewGroup对象标识 可以获取一个WindowManeger.LayoutParams对象
			 */
			this.showAtLocation(parentView, Gravity.TOP, 0,
					UiUtil.dip2px(context, 45));
		}

	}

}
