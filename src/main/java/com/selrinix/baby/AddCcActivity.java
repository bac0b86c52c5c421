/*
 * Screen for adding a record of type "SHIT": the user picks a time, one feature and one colour,
 * then confirms to post them. mFeature and mColour hold the current choices as fixed string codes.
 * After each change, updateSelection redraws the highlights and the preview image from them.
 * saveRecord posts the record and broadcasts AddRecordEvent. Depending on the returned
 * BabyRecordLastResult, it may then show a popup, a result dialog, or simply finish.
 */
package com.selrinix.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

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

import java.util.Calendar;

public class AddCcActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.time_lay)
    LinearLayout mTimeLay;
    @BindView(R.id.zc_tv)
    TextView mZcTv;
    @BindView(R.id.lc_tv)
    TextView mLcTv;
    @BindView(R.id.sy_tv)
    TextView mSyTv;
    @BindView(R.id.gy_tv)
    TextView mGyTv;
    @BindView(R.id.hx_tv)
    TextView mHxTv;
    @BindView(R.id.green_gou)
    ImageView mGreenGou;
    @BindView(R.id.green_lay)
    LinearLayout mGreenLay;
    @BindView(R.id.yellow_gou)
    ImageView mYellowGou;
    @BindView(R.id.yellow_lay)
    LinearLayout mYellowLay;
    @BindView(R.id.brown_gou)
    ImageView mBrownGou;
    @BindView(R.id.brown_lay)
    LinearLayout mBrownLay;
    @BindView(R.id.red_gou)
    ImageView mRedGou;
    @BindView(R.id.red_lay)
    LinearLayout mRedLay;
    @BindView(R.id.black_gou)
    ImageView mBlackGou;
    @BindView(R.id.black_lay)
    LinearLayout mBlackLay;
    @BindView(R.id.add_bt)
    Button mAddBt;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.cc_iv)
    ImageView mCcIv;

    /**
     * Feature code sent to the server. It is one of NORMAL, STICKY, WATER, DRYHARD or DILUTE, each
     * set by one of the five feature views, and defaults to NORMAL.
     */
    public String mFeature = "NORMAL";
    /**
     * Colour code sent to the server. It is one of GREEN, YELLOW, BROWN, RED or BLACK, each set by
     * one colour row, and defaults to GREEN.
     */
    public String mColour = "GREEN";


    /**
     * Starts the screen with no extras, so every choice begins from the field defaults.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AddCcActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.addccactivity);
        super.onCreate(savedInstanceState);
        // initTime writes to bound views such as mTimeTv, so it runs only after the layout is set
        // and super.onCreate has returned.
        initTime();
    }

    private void initTime() {
        // Pre-fills the current hour and minute as hour:minute. updateSelection then draws the
        // default NORMAL and GREEN choices before any click.
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        mTimeTv.setText(DateHelper.getTimeStr(hour) + ":" + DateHelper.getTimeStr(min));
        updateSelection();
    }

    @OnClick({R.id.zc_tv, R.id.lc_tv, R.id.time_lay, R.id.sy_tv, R.id.gy_tv, R.id.hx_tv, R.id.green_lay, R.id.right_tv, R.id.yellow_lay,
            R.id.brown_lay, R.id.red_lay, R.id.black_lay, R.id.add_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                StatisticsRecordActivity.show(getContext(), "SHIT", null);
                break;
            case R.id.time_lay:
                // The picked value replaces the text. saveRecord reads the time back from this
                // text, so the view is the only place the chosen time is kept.
                DialogUtil.chooseHm(this, new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        mTimeTv.setText(hour + ":" + minute);
                    }
                });
                break;
            case R.id.zc_tv:
                mFeature = "NORMAL";
                updateSelection();
                break;
            case R.id.lc_tv:
                mFeature = "STICKY";
                updateSelection();
                break;
            case R.id.sy_tv:
                mFeature = "WATER";
                updateSelection();
                break;
            case R.id.gy_tv:
                mFeature = "DRYHARD";
                updateSelection();
                break;
            case R.id.hx_tv:
                mFeature = "DILUTE";
                updateSelection();
                break;
            case R.id.green_lay:
                mColour = "GREEN";
                updateSelection();
                break;
            case R.id.yellow_lay:
                mColour = "YELLOW";
                updateSelection();
                break;
            case R.id.brown_lay:
                mColour = "BROWN";
                updateSelection();
                break;
            case R.id.red_lay:
                mColour = "RED";
                updateSelection();
                break;
            case R.id.black_lay:
                mColour = "BLACK";
                updateSelection();
                break;
            // Saving starts only after the user confirms in the dialog; cancelling leaves
            // everything as it was.
            case R.id.add_bt:
                DialogUtil.showLogoutDialog(this, getString(R.string.baby_add_title), getString(R.string.baby_add_hint), new DialogUtil.DialogCallBack() {
                    @Override
                    public void clickSure() {
                        saveRecord();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears all five feature highlights and all five colour ticks first, then sets one of each
     * from the fields, so a group never shows two choices. An unknown code leaves its group blank,
     * and for colour it also leaves the preview image unchanged.
     */
    private void updateSelection() {
        mZcTv.setSelected(false);
        mLcTv.setSelected(false);
        mSyTv.setSelected(false);
        mGyTv.setSelected(false);
        mHxTv.setSelected(false);
        mGreenGou.setVisibility(View.GONE);
        mYellowGou.setVisibility(View.GONE);
        mBrownGou.setVisibility(View.GONE);
        mRedGou.setVisibility(View.GONE);
        mBlackGou.setVisibility(View.GONE);
        if (mFeature.equals("NORMAL")) {
            mZcTv.setSelected(true);
        } else if (mFeature.equals("STICKY")) {
            mLcTv.setSelected(true);
        } else if (mFeature.equals("WATER")) {
            mSyTv.setSelected(true);
        } else if (mFeature.equals("DRYHARD")) {
            mGyTv.setSelected(true);
        } else if (mFeature.equals("DILUTE")) {
            mHxTv.setSelected(true);
        }

        if (mColour.equals("GREEN")) {
            mGreenGou.setVisibility(View.VISIBLE);
            mCcIv.setImageResource(R.drawable.babycc_green);
        } else if (mColour.equals("YELLOW")) {
            mYellowGou.setVisibility(View.VISIBLE);
            mCcIv.setImageResource(R.drawable.babycc_yellow);
        } else if (mColour.equals("BROWN")) {
            mBrownGou.setVisibility(View.VISIBLE);
            mCcIv.setImageResource(R.drawable.babycc_brown);
        } else if (mColour.equals("RED")) {
            mRedGou.setVisibility(View.VISIBLE);
            mCcIv.setImageResource(R.drawable.babycc_red);
        } else if (mColour.equals("BLACK")) {
            mBlackGou.setVisibility(View.VISIBLE);
            mCcIv.setImageResource(R.drawable.babycc_black);
        }
    }

    private void saveRecord() {
        // Stops with a toast when offline, before any request is built.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        // Sends the trimmed time text with the two codes. This callback overrides onSuccess
        // itself, so the generic parsing in ResultDTOCallback is skipped and the result is read
        // with ResultHelper.gsonToObj instead.
        HttpHelper.httpPost(HttpHelper.postRequestParams_SaveShit(mTimeTv.getText().toString().trim(),
                mFeature, mColour), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // Posted before the result is parsed, so listeners hear of the new record even
                    // when lastResult turns out null.
                    EventBusManager.postEvent(new AddRecordEvent());
                    final BabyRecordLastResult lastResult = ResultHelper.gsonToObj(resultDTO.result, BabyRecordLastResult.class);
                    if (lastResult != null) {
                        // The popup shows only when times is non-zero and no more than
                        // standardTimes. For example, times 3 with standardTimes 5 shows it, while
                        // times 0 or 6 goes straight to showResultAndFinish. Both fields are
                        // unboxed here, so they must be non-null.
                        if (lastResult.times.intValue() != 0 && lastResult.times.intValue() <= lastResult.standardTimes.intValue()) {
                            //弹框
                            AddRecordPopup popup = new AddRecordPopup(AddCcActivity.this, mRootLayout);
                            // The result check runs only after the popup is dismissed, so the
                            // dialog or finish follows the popup rather than appearing with it.
                            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    showResultAndFinish(lastResult);
                                }
                            });
                            popup.setData("SHIT", lastResult.times);
                            popup.show();
                        } else {
                            showResultAndFinish(lastResult);
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancel, so the loading dialog is dismissed
                // in each case.
                dismissLoadingDialog();
            }
        });
    }

    private void showResultAndFinish(BabyRecordLastResult lastResult){
        // An empty status, or NORMAL, finishes at once. Any other status shows the statistics
        // dialog with a text built from the chosen feature and colour, and this method does not
        // finish the screen in that case.
        if (!TextUtils.isEmpty(lastResult.status) && !lastResult.status.equals("NORMAL")) {
            DialogUtil.showBabyStatisticsResultDialog(this, lastResult, BabyUtil.getShitFeatureDes(this, mFeature) + "," +
                    BabyUtil.getShitColourDes(this, mColour));
        } else {
            finish();
        }
    }
}
