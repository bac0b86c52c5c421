/*
 * Shows a full-screen popup anchored at the bottom of its parent view, where the user picks one of
 * three approval choices and types text. OK passes the trimmed text and the choice (NORMAL, WAIT
 * or SOSO) to a registered callback. The three option layouts act as a single-choice group through
 * their selected state. show dims the host activity's window to 0.7 alpha and any dismissal
 * restores it, so the context must be a BaseActivity.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrinix.BaseActivity;
import com.selrinix.R;

public class ApproveDiaryPopup extends PopupWindow {
	Context context = null;
	View parentView = null;
	LinearLayout spareLayout = null, rootLayout,myLayout,waitLayout,sosoLayout;
	TextView titleView;
	Button okButton;
	EditText contentEdit;

	/**
	 * Stays null until setDialogCallBack is called; while it is null, OK clicks do nothing.
	 */
	DiaryDialogCallback dialogCallback;

	public ApproveDiaryPopup(Context context, View parentView) {
		super(context);
		this.context = context;
		this.parentView = parentView;
		View view;

		view = LayoutInflater.from(this.context).inflate(
				R.layout.approveeditdialog, null);
		this.rootLayout = (LinearLayout) view.findViewById(R.id.root_lay);
		this.myLayout = (LinearLayout) view.findViewById(R.id.pj_my_lay);
		this.waitLayout =(LinearLayout) view.findViewById(R.id.pj_bmy_lay);
		this.sosoLayout = (LinearLayout) view.findViewById(R.id.pj_yb_lay);
		this.titleView = (TextView) view.findViewById(R.id.title_tv);
		this.contentEdit =  (EditText) view.findViewById(R.id.content_et);
		this.okButton = (Button) view.findViewById(R.id.ok_bt);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dialogCallback != null){
					// Stays empty only if none of the three layouts is selected; the handlers
					// below always leave exactly one selected, starting with myLayout.
					String app = "";
					if(myLayout.isSelected()){
						app = "NORMAL";
					}else if(waitLayout.isSelected()){
						app = "WAIT";
					}else if(sosoLayout.isSelected()){
						app = "SOSO";
					}
					// The popup is not dismissed here; the callback must call dismiss if it wants
					// the popup closed.
					dialogCallback.clickSure(contentEdit.getText().toString().trim(),app);			
				}
			}
		});
		// Preselects NORMAL so an untouched form still reports a choice.
		myLayout.setSelected(true);
		waitLayout.setSelected(false);
		myLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout.setSelected(true);
				waitLayout.setSelected(false);
				sosoLayout.setSelected(false);
			}
		});
		waitLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout.setSelected(false);
				waitLayout.setSelected(true);
				sosoLayout.setSelected(false);
			}
		});
		sosoLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myLayout.setSelected(false);
				waitLayout.setSelected(false);
				sosoLayout.setSelected(true);
			}
		});

		// The root fills the screen, so a tap on it that no child view consumes closes the popup.
		rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Undoes the 0.7 dimming from show, whichever way the popup was closed.
				backgroundAlpha(1f);
			}

		});
		backgroundAlpha(1f);
		this.setAnimationStyle(R.style.popWindow_anim_style);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// A non-null background lets outside touches and the back key dismiss the window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(view);
	}
	public void setDialogCallBack(DiaryDialogCallback mDialogCallBack){
		this.dialogCallback = mDialogCallBack;
	}

	public void show() {
		backgroundAlpha(0.7f);
		// Set before showAtLocation so the EditText can take keyboard input once shown.
		this.setFocusable(true);
		// Without a parent view there is no anchor, so the popup is not shown.
		if (this.parentView != null) {
			this.showAtLocation(this.parentView, Gravity.BOTTOM, 0, 0);
		}
	}

	public void backgroundAlpha(float bgAlpha) {
		// Casts the stored context, so a context that is not a BaseActivity throws
		// ClassCastException, already during the constructor call.
		WindowManager.LayoutParams lp = ((BaseActivity) context)
				.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((BaseActivity) context).getWindow().setAttributes(lp);
	}
	/**
	 * Receives the trimmed text and one of NORMAL, WAIT, SOSO or an empty string.
	 */
	public interface DiaryDialogCallback{
		public void clickSure(String content,String apporvestatus);
	}
}
