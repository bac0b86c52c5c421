/*
 * Records a baby's sleep start or wake-up time and sends it to the server. On creation the form is
 * locked and loadLastSleep fetches the last sleep record. That answer sets the two pieces of state
 * saveRecord later reads: recordType and lastSleepRecord. A non-zero fall time switches the screen
 * to wake mode; otherwise the sleep row is unlocked for a new fall time. After the user confirms,
 * saveRecord posts the chosen time and broadcasts an AddRecordEvent on a valid result, then closes
 * the screen, sometimes after a popup.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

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

import java.util.Date;

public class AddSmActivity extends BaseActivity {

	/**
	 * Starts the screen with no extras; all its data comes from loadLastSleep.
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, AddSmActivity.class);
		context.startActivity(intent);
	}

	@BindView(R.id.top)
	CommonTitle mTop;
	@BindView(R.id.sleep_tv)
	TextView mSleepTv;
	@BindView(R.id.sleep_arrow)
	ImageView mSleepArrow;
	@BindView(R.id.sleep_lay)
	RelativeLayout mSleepLay;
	@BindView(R.id.wake_tv)
	TextView mWakeTv;
	@BindView(R.id.wake_arrow)
	ImageView mWakeArrow;
	@BindView(R.id.wake_lay)
	RelativeLayout mWakeLay;
	@BindView(R.id.add_bt)
	Button mAddBt;
	@BindView(R.id.root_layout)
	RelativeLayout mRootLayout;

	/**
	 * Set only by a valid loadLastSleep answer; saveRecord sends its id as text, or an empty
	 * string while it is null.
	 */
	BabyGrowSleepRecordVO lastSleepRecord;
	// "FALL" records falling asleep, "WAKEUP" closes the open sleep record
	private String recordType = "FALL";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// hideLoadingDialog reads the view fields right away, so it has to run after the layout is
		// set and super.onCreate returns.
		setContentView(R.layout.addsmactivity);
		super.onCreate(savedInstanceState);
		hideLoadingDialog();
	}

	/**
	 * Starts locked: the wake row is hidden and the sleep row and add button take no clicks until
	 * loadLastSleep answers. With no network or a failed request it stays this way, and recordType stays "FALL".
	 */
	private void hideLoadingDialog() {
		mWakeLay.setVisibility(View.GONE);
		mSleepLay.setEnabled(false);
		mAddBt.setEnabled(false);
		loadLastSleep();
	}

	/**
	 * A disabled row or button takes no clicks, so sleep_lay and add_bt do nothing here until
	 * loadLastSleep has unlocked them.
	 */
	@OnClick({ R.id.right_tv, R.id.sleep_lay, R.id.wake_lay, R.id.add_bt })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.right_tv:
			StatisticsRecordActivity.show(getContext(), "SLEEP", null);
			break;
		case R.id.sleep_lay:
			// The picked parts are joined with '-', a space and ':', and saveRecord later sends
			// this text exactly as it is shown.
			DialogUtil.chooseYmdhs(AddSmActivity.this, new DateTimePicker.OnYearMonthDayTimePickListener() {
				@Override
				public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
					mSleepTv.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
				}
			});
			break;
		case R.id.wake_lay:
			DialogUtil.chooseYmdhs(AddSmActivity.this, new DateTimePicker.OnYearMonthDayTimePickListener() {
				@Override
				public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
					mWakeTv.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
				}
			});
			break;
		case R.id.add_bt:
			// Saving happens only after the dialog is confirmed; cancel leaves the form unchanged.
			DialogUtil.showLogoutDialog(AddSmActivity.this, getString(R.string.baby_add_title), getString(R.string.baby_add_hint), new DialogUtil.DialogCallBack() {
				@Override
				public void clickSure() {
					saveRecord();
				}

				@Override
				public void clickCancel() {

				}
			});
			break;
		}
	}

	private void saveRecord() {
		// Offline, only a toast is shown and the form stays open for another try.
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		// The time field follows the mode: wake mode sends the wake text, fall mode sends the
		// sleep text.
		String datetime = recordType.equals("WAKEUP") ? mWakeTv.getText().toString() : mSleepTv.getText().toString();
		HttpHelper.httpPost(HttpHelper.postRequestParams_SaveSleep(datetime, recordType, lastSleepRecord != null ? lastSleepRecord.id + "" : ""), new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO resultDTO) {
				// An invalid result neither posts the event nor closes the screen.
				if (ResultHelper.isValid(resultDTO)) {
					EventBusManager.postEvent(new AddRecordEvent());
					if (recordType.equals("WAKEUP")) {
						BabyRecordLastResult babyRecordLastResult = ResultHelper.gsonToObj(resultDTO.result, BabyRecordLastResult.class);
						// The popup shows only when times is non-zero and no more than
						// standardTimes: times 2 with standardTimes 3 shows it, while times 0 or 4
						// closes the screen at once.
						if (babyRecordLastResult != null && babyRecordLastResult.times != 0 && babyRecordLastResult.times <= babyRecordLastResult.standardTimes.intValue()) {
							AddRecordPopup popup = new AddRecordPopup(AddSmActivity.this, mRootLayout);
							popup.setData("SLEEP", babyRecordLastResult.times);
							// Closing is deferred until the popup is dismissed.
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
					} else{
						finish();
					}
				}
			}

			@Override
			public void onFinished() {
				// Runs after either outcome, so the loading dialog is cleared even when the result
				// is invalid.
				dismissLoadingDialog();
			}
		});
	}

	private void loadLastSleep() {
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			return;
		}
		HttpHelper.httpPost(HttpHelper.postRequestParams_LastSleep(), new ResultDTOCallback() {
			@Override
			public void onSuccess(ResultDTO resultDTO) {
				if (ResultHelper.isValid(resultDTO)) {
					lastSleepRecord = ResultHelper.gsonToObj(resultDTO.result, BabyGrowSleepRecordVO.class);
					// A non-zero fall time means the last sleep is still open. In that branch the
					// sleep row stays disabled, so the shown fall time cannot be changed, and the
					// wake row appears with the current time.
					if (lastSleepRecord != null && !lastSleepRecord.fallTime.equals(0L)) {
						recordType = "WAKEUP";
						mWakeLay.setVisibility(View.VISIBLE);
						mSleepTv.setText(DateHelper.getTextByDate(new Date(lastSleepRecord.fallTime), "yyyy-MM-dd HH:mm"));
						mWakeTv.setText(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH:mm"));
					} else {
						// The sleep row is unlocked only in fall mode, with the current time
						// filled in as the default.
						mSleepLay.setEnabled(true);
						recordType = "FALL";
						mSleepTv.setText(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH:mm"));
					}
					// Enabled only after a valid answer, so a save never runs before recordType
					// and lastSleepRecord are settled.
					mAddBt.setEnabled(true);
				}
			}

			@Override
			public void onFinished() {
				dismissLoadingDialog();
			}
		});
	}
}
