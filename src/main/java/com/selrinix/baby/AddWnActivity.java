/*
 * Records a feeding for the baby. The screen opens with the passed description and the current
 * time, and it sets up two minute wheels from 0 to 60 for self feeding and a millilitre wheel from
 * 10 to 300 for bottle feeding. Clicks change mFeedType, which decides the visible panel, and
 * mBottleType, and they choose which of the two minute wheels takes touch. After the user
 * confirms, saveFeed sends either the two minute values or the bottle type and amount. A valid
 * result posts an AddRecordEvent and closes the screen, sometimes after a popup.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.AddRecordPopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UiUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddWnActivity extends BaseActivity {

	/**
	 * The des extra is shown as it is in mLastdesTv; if the screen is started without it, the text
	 * is null.
	 */
	public static void show(Context context, String des) {
		Intent intent = new Intent(context, AddWnActivity.class);
		intent.putExtra("des", des);
		context.startActivity(intent);
	}

	@BindView(R.id.top)
	CommonTitle mTop;
	@BindView(R.id.lastdes_tv)
	TextView mLastdesTv;
	@BindView(R.id.time_tv)
	TextView mTimeTv;
	@BindView(R.id.time_lay)
	LinearLayout mTimeLay;
	@BindView(R.id.baby_feed_me_iv)
	ImageView mBabyFeedMeIv;
	@BindView(R.id.baby_feed_me_tv)
	TextView mBabyFeedMeTv;
	@BindView(R.id.baby_feed_me_lay)
	RelativeLayout mBabyFeedMeLay;
	@BindView(R.id.baby_feed_cup_iv)
	ImageView mBabyFeedCupIv;
	@BindView(R.id.baby_feed_cup_tv)
	TextView mBabyFeedCupTv;
	@BindView(R.id.baby_feed_cup_lay)
	RelativeLayout mBabyFeedCupLay;
	@BindView(R.id.wnl_tv)
	TextView mWnlTv;
	@BindView(R.id.wnl_lay)
	LinearLayout mWnlLay;
	@BindView(R.id.add_bt)
	Button mAddBt;
	@BindView(R.id.leftwheelview)
	WheelView mLeftwheelview;
	@BindView(R.id.leftwheelviewlay)
	RelativeLayout mLeftwheelviewlay;
	@BindView(R.id.selfleft_tv)
	TextView mSelfleftTv;
	@BindView(R.id.rightwheelview)
	WheelView mRightwheelview;
	@BindView(R.id.rightwheelviewlay)
	RelativeLayout mRightwheelviewlay;
	@BindView(R.id.selfright_tv)
	TextView mSelfrightTv;
	@BindView(R.id.feedme_lay)
	LinearLayout mFeedmeLay;
	@BindView(R.id.root_layout)
	RelativeLayout mRootLayout;
	@BindView(R.id.bottlewheelview)
	WheelView mBottlewheelview;
	@BindView(R.id.bottle_breast)
	TextView mBottleBreast;
	@BindView(R.id.bottle_milk)
	TextView mBottleMilk;
	@BindView(R.id.waveProgressView)
	WaveProgressView mWaveProgressView;
	@BindView(R.id.ml_tv)
	TextView mMlTv;
	@BindView(R.id.feedcup_lay)
	LinearLayout mFeedcupLay;

	/**
	 * Set by the two feed-type rows; any value other than "SELF" is treated as bottle feeding by
	 * both updateFeedTypeUi and saveFeed.
	 */
	public String mFeedType = "SELF";
	/**
	 * Sent to the server only in bottle mode.
	 */
	public String mBottleType = "BREAST";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.addwnactivity);
		// Views are bound here before super.onCreate, so hideLoadingDialog can read the fields
		// right after.
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		hideLoadingDialog();
	}

	/**
	 * Sets the opening state: the description, the current hour and minute (each passed through
	 * DateHelper.getTimeStr and joined with ':'), the three wheels, the self panel and the breast
	 * choice.
	 */
	private void hideLoadingDialog() {
		String des = getIntent().getStringExtra("des");
		mLastdesTv.setText(des);
		Calendar calendar = Calendar.getInstance();
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		int m = calendar.get(Calendar.MINUTE);
		mTimeTv.setText(DateHelper.getTimeStr(h) + ":" + DateHelper.getTimeStr(m));
		initMinuteWheels();
		initBottleWheel();
		updateFeedTypeUi();
		updateBottleTypeUi();
		// Starts in the same state a click on selfleft_tv produces: only the left wheel is
		// touchable.
		mSelfleftTv.setSelected(true);
		mLeftwheelview.setCanTouch(true);
		mSelfrightTv.setSelected(false);
		mRightwheelview.setCanTouch(false);
	}

	private void initMinuteWheels() {
		List<String> items = new ArrayList<>();
		// The bound is inclusive, so there are 61 items, 0 through 60.
		for (int i = 0; i <= 60; i++) {
			items.add(String.valueOf(i));
		}
		setupWheelView(mLeftwheelview, items);
		setupWheelView(mRightwheelview, items);
	}

	private void setupWheelView(WheelView wheelView, List<String> items) {
		// Both minute wheels share this setup and start on the first item, "0".
		wheelView.setVisibleItemCount(7);
		wheelView.setItems(items, 0);
		wheelView.setTextColor(getResources().getColor(R.color.mygrary), getResources().getColor(R.color.fousered));
		wheelView.setTextSize(15f);
		WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
		// A ratio of 0 is set for the divider, which is drawn in the focus colour, fully opaque
		// and 1 dp thick.
		dividerConfig.setRatio(0f);
		dividerConfig.setColor(getResources().getColor(R.color.fousered));
		dividerConfig.setAlpha(255);
		dividerConfig.setThick(UiUtil.dip2px(this, 1f));
		wheelView.setDividerConfig(dividerConfig);
	}

	private void initBottleWheel() {
		mWaveProgressView.setWaveColor("#fff3f3");
		mlItems = new ArrayList<>();
		// Steps of 10 give 30 items, 10, 20 and so on up to 300, and the first one, "10", starts
		// selected.
		for (int i = 10; i <= 300; i += 10) {
			mlItems.add(String.valueOf(i));
		}
		mBottlewheelview.setVisibleItemCount(7);
		// Looping is turned off, so the wheel stops at 10 and at 300 rather than wrapping around.
		mBottlewheelview.setCycleDisable(true);
		mBottlewheelview.setItems(mlItems, 0);
		mBottlewheelview.setTextColor(getResources().getColor(R.color.mygrary), getResources().getColor(R.color.fousered));
		mBottlewheelview.setTextSize(15f);
		mBottlewheelview.setDividerConfig(null);
		mBottlewheelview.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int selectedIndex) {
				mMlTv.setText(mBottlewheelview.getSelectedItemName() + "ml");
				// wave fill as a percentage of the 300 ml maximum
				int cur = Integer.parseInt(mBottlewheelview.getSelectedItemName()) * 100 / 300;
				// Integer division drops the fraction: 10 ml gives 1000 / 300 = 3, 150 ml gives
				// 50, and 300 ml gives 100.
				mWaveProgressView.setCurrent(cur, "");
			}
		});
	}

	@OnClick({ R.id.right_tv, R.id.time_lay, R.id.baby_feed_me_lay, R.id.baby_feed_cup_lay, R.id.add_bt, R.id.selfleft_tv, R.id.selfright_tv, R.id.bottle_breast, R.id.bottle_milk })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.right_tv:
			StatisticsRecordActivity.show(getContext(), "FEED", null);
			break;
		case R.id.time_lay:
			// The picked hour and minute are joined with ':' and later sent, trimmed, as the feed
			// time.
			DialogUtil.chooseHm(AddWnActivity.this, new TimePicker.OnTimePickListener() {
				@Override
				public void onTimePicked(String hour, String minute) {
					mTimeTv.setText(hour + ":" + minute);
				}
			});
			break;
		case R.id.baby_feed_me_lay:
			// Switching the feed type only swaps panels; values already chosen on the wheels are
			// kept.
			mFeedType = "SELF";
			updateFeedTypeUi();
			break;
		case R.id.baby_feed_cup_lay:
			mFeedType = "BOTTLE";
			updateFeedTypeUi();
			break;
		case R.id.add_bt:
			DialogUtil.showLogoutDialog(AddWnActivity.this, getString(R.string.baby_add_title), getString(R.string.baby_add_hint), new DialogUtil.DialogCallBack() {
				@Override
				public void clickSure() {
					saveFeed();
				}

				@Override
				public void clickCancel() {

				}
			});
			break;
		// These two cases let only one minute wheel take touch at a time, but saveFeed still sends
		// the current values of both wheels.
		case R.id.selfleft_tv:
			mSelfleftTv.setSelected(true);
			mLeftwheelview.setCanTouch(true);
			mSelfrightTv.setSelected(false);
			mRightwheelview.setCanTouch(false);
			break;
		case R.id.selfright_tv:
			mSelfleftTv.setSelected(false);
			mLeftwheelview.setCanTouch(false);
			mSelfrightTv.setSelected(true);
			mRightwheelview.setCanTouch(true);
			break;
		case R.id.bottle_breast:
			mBottleType = "BREAST";
			updateBottleTypeUi();
			break;
		case R.id.bottle_milk:
			mBottleType = "MILK";
			updateBottleTypeUi();
			break;
		}
	}

	/**
	 * Only "BREAST" and "MILK" are handled; any other value leaves both choices as they were.
	 */
	private void updateBottleTypeUi() {
		if (mBottleType.equals("BREAST")) {
			mBottleBreast.setSelected(true);
			mBottleMilk.setSelected(false);
		} else if (mBottleType.equals("MILK")) {
			mBottleBreast.setSelected(false);
			mBottleMilk.setSelected(true);
		}
	}

	private void updateFeedTypeUi() {
		if (mFeedType.equals("SELF")) {
			mBabyFeedMeLay.setSelected(true);
			mBabyFeedCupLay.setSelected(false);
			mFeedmeLay.setVisibility(View.VISIBLE);
			mFeedcupLay.setVisibility(View.GONE);
		} else {
			mBabyFeedMeLay.setSelected(false);
			mBabyFeedCupLay.setSelected(true);
			mFeedmeLay.setVisibility(View.GONE);
			mFeedcupLay.setVisibility(View.VISIBLE);
		}
	}

	private void saveFeed() {
		// Offline, only a toast is shown and the form stays open.
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		String datetime = mTimeTv.getText().toString().trim();
		// Self mode sends the left and right minute values with an empty bottle type and amount.
		// Bottle mode sends the bottle type and the ml value with empty minute values.
		HttpHelper.httpPost((mFeedType.equals("SELF")) ? HttpHelper.postRequestParams_SaveFeed(datetime, mFeedType, "", mLeftwheelview.getSelectedItemName(), mRightwheelview.getSelectedItemName(), "")
				: HttpHelper.postRequestParams_SaveFeed(datetime, mFeedType, mBottleType, "", "", mBottlewheelview.getSelectedItemName()), new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO resultDTO) {
				// An invalid result leaves the screen open and posts no event.
				if (ResultHelper.isValid(resultDTO)) {
					EventBusManager.postEvent(new AddRecordEvent());
					BabyRecordLastResult babyRecordLastResult = ResultHelper.gsonToObj(resultDTO.result, BabyRecordLastResult.class);
					// Uses the same popup rule as the sleep screen: times 2 with standardTimes 3
					// shows the popup, while times 0 or a value above standardTimes closes the
					// screen at once.
					if (babyRecordLastResult != null && babyRecordLastResult.times != 0 && babyRecordLastResult.times <= babyRecordLastResult.standardTimes.intValue()) {
						AddRecordPopup popup = new AddRecordPopup(AddWnActivity.this, mRootLayout);
						popup.setData("FEED", babyRecordLastResult.times);
						popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								finish();
							}
						});
						popup.show();
					} else {
						finish();
					}
				}
			}

			@Override
			public void onFinished() {
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * Filled once by initBottleWheel; the listener reads the selected name from the wheel, not
	 * from this list.
	 */
	List<String> mlItems;
}
