/*
 * Shows a full-screen bottom popup that lets the user pick one of two payment rows and confirm.
 * The two rows act as a radio pair: each click selects one row and clears the other, and payType
 * sets the starting row. The confirm button reports "ALI" or "WX" to the listener registered
 * through setPayTypeListener, and the popup does not close itself. Like the goods popup, it dims
 * the host window on show and restores it on dismiss, so the context must be a BaseActivity.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrinix.BaseActivity;
import com.selrinix.R;

/**
 * 选择微信支付或支付宝支付
 */
public class ChoosePayTypePopup extends PopupWindow{
	Context context=null;
	View parentView=null;
	
	LinearLayout rootLayout;
	RelativeLayout aliLayout;
	RelativeLayout wxLayout;
	TextView okText;
	TextView moneyText;
	
	public String moneyStr;
    public void setMoneyStr(String moneyStr) {
		this.moneyStr = moneyStr;
	}
	
	Handler handler=new Handler();

	PayTypeListener listener=null;
	public ChoosePayTypePopup(final Context context,
							  View parentView,String moneyStr,int payType) {
		super(context);
		this.context=context;
		this.parentView=parentView;

		View view=LayoutInflater.from(this.context).inflate(R.layout.choosepaytypepopup, null);
		
		aliLayout=(RelativeLayout)view.findViewById(R.id.payway_ali_lay);
		wxLayout=(RelativeLayout)view.findViewById(R.id.payway_wx_lay);
		moneyText=(TextView)view.findViewById(R.id.money_tv);
		okText=(TextView)view.findViewById(R.id.ok_tv);
		
		// The amount text comes from the constructor argument.
		moneyText.setText(moneyStr);
		
		rootLayout=(LinearLayout)view.findViewById(R.id.root_lay);
		aliLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aliLayout.setSelected(true);
				wxLayout.setSelected(false);
			}
		});
		wxLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aliLayout.setSelected(false);
				wxLayout.setSelected(true);
			}
		});
		// A payType of 0 preselects the first row; any other value preselects the second.
		if(payType==0) {
			//支付宝
			aliLayout.setSelected(true);
			wxLayout.setSelected(false);
		} else {
			aliLayout.setSelected(false);
			wxLayout.setSelected(true);
		}
		
		okText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击确定
				if(listener!=null) {
					// Reads the row's selected state at click time. Nothing happens if no listener
					// has been set.
					listener.choose(aliLayout.isSelected()?"ALI":"WX");
				}
			}
		});
		
		// Taps on the root layout close the popup.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Restores full window opacity however the popup is closed.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}	
		});
		
		backgroundAlpha(1f);
		
		//动画效果  
		this.setAnimationStyle(R.style.popWindow_anim_style);
		//设置宽度  
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置高度  
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置背景透明，否则动画效果将出不来
		this.setBackgroundDrawable(new BitmapDrawable()); 
		//点击外面消失 
		this.setOutsideTouchable(true);
		
		//设置layout  
		this.setContentView(view);
		
		init();
	}
	
	public void setPayTypeListener(PayTypeListener pPayTypeListener) {
		this.listener=pPayTypeListener;
	}
	
	public void show(){
		// Dims the host window to 0.7 before showing the popup at the bottom.
		backgroundAlpha(0.7f);                        
		this.setFocusable(false);
		if(parentView!=null){
			this.showAtLocation(parentView,Gravity.BOTTOM, 0, 0);
		}
	}
	
	public void init() {

	}
	
	public void backgroundAlpha(float bgAlpha){  
	    // The cast requires the context to be a BaseActivity.
	    WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
	    lp.alpha = bgAlpha;
	    ((BaseActivity)context).getWindow().setAttributes(lp);  
	} 
	
	public static interface PayTypeListener {
		void choose(String payType);
	}
}
