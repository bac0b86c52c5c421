/*
 * Holds the current service-order state for one BaseActivity and turns it into UI: status text,
 * three action buttons, a gestation-day gallery or the baby's age in days. State comes in through
 * initDataByCache or direct field writes, and getCache packs the cacheable part back into a
 * MainCache. refreshYusaoThreeBt labels the buttons from string resources, and clickByText
 * dispatches on those same labels, so the two methods must stay in step. A scan started with
 * request code 111 returns through scanForResult to confirmArrival, and both network actions post
 * a FreshMineOrderEvent on a valid result.
 */
package com.selrinix.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.AppraiseActivity;
import com.selrinix.activity.AppraiseResultActivity;
import com.selrinix.activity.DiarysActivity;
import com.selrinix.activity.EndOrderActivity;
import com.selrinix.activity.MyYsActivity;
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.activity.StoreServiceActivity;
import com.selrinix.activity.YsYuyueActivity;
import com.selrinix.activity.YuyueSuccessActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.GalleryData;
import com.selrinix.data.MainCache;
import com.selrinix.data.MessageVO;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.RenewInfo;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.YuXueDialog;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 乳母相关帮助类
 */
public class YsHelper {
    /**
     * Set only through setRenewInfo, which also rebuilds xydays from it.
     */
    private RenewInfo renewInfo;
    public MyYsStatus mMyYsStatus;
    public MyYuesaoDTO mMyYuesaoDTO;
    public List<MessageVO> mCareNoticeList;
    //当前歌宝宝的年龄，按天显示
    public int mBabyAgeDay;
    /**
     * Index in mGalleryDatas of the entry for today, clamped to no less than 0.
     */
    public int mGalleryDefaultPosition;
    public List<GalleryData> mGalleryDatas;
    /**
     * The renewal day choices, listed as strings from minDay to maxDay inclusive.
     */
    public String[] xydays;//天数
    /**
     * Null when the no-argument constructor is used, and the methods that open screens, dialogs or
     * strings need it.
     */
    BaseActivity activity;
    public YsHelper() {
    }

    public YsHelper(BaseActivity mContext) {
        this.activity = mContext;
    }

    /**
     * Resets every field except activity.
     */
    public void clearCache() {
        this.mMyYsStatus = null;
        this.mMyYuesaoDTO = null;
        this.renewInfo = null;
        this.mCareNoticeList = null;
        this.xydays = null;
        this.mGalleryDatas = null;
        this.mBabyAgeDay = 0;
        this.mGalleryDefaultPosition = 0;
    }

    /**
     * A null cache leaves all fields unchanged. mMyYsStatus must be assigned before
     * initGalleryOrAge, which reads it.
     */
    public void initDataByCache(MainCache mainCache) {
        if (mainCache != null) {
            this.mMyYsStatus = mainCache.mMyYsStatus;
            this.mMyYuesaoDTO = mainCache.mMyYuesaoDTO;
            this.mCareNoticeList = mainCache.mCareNoticeList;
            setRenewInfo(mainCache.mRenewInfo);
            initGalleryOrAge();
        }
    }

    /**
     * Gallery, age and xydays are not stored; they are rebuilt from the cached status and renewal
     * info when the cache is loaded.
     */
    public MainCache getCache() {
        return new MainCache(this.mMyYsStatus, this.mMyYuesaoDTO, this.renewInfo, this.mCareNoticeList);
    }

    /**
     * The first gestation day that the gallery lists, so days 0 to 20 never appear.
     */
    public final int GALLERY_BEGIN_YCQ = 21;

    //初始化续约信息
    public void setRenewInfo(RenewInfo renewInfo) {
        if (renewInfo != null) {
            this.renewInfo = renewInfo;
            // For example, minDay 3 and maxDay 5 give ["3", "4", "5"]. A null argument keeps the
            // previous renewInfo and xydays.
            xydays = new String[renewInfo.maxDay - renewInfo.minDay + 1];
            for (int i = renewInfo.minDay; i <= renewInfo.maxDay; i++) {
                xydays[i - renewInfo.minDay] = String.valueOf(i);
            }
        }
    }



    public void showServiceStatus(TextView mServiceStatusTv) {
        mServiceStatusTv.setText(getStatusStr(mMyYsStatus));
    }

    public void toWhichActivity() {
        if (!UserUtils.judgeLogin(activity)) {
            return;
        }
        // Does nothing when the status is null or matches none of the branches.
        if (this.mMyYsStatus != null) {
            if (this.mMyYsStatus.status.equals("NOT_BUY")) {//去选择服务
                StoreServiceActivity.showMainService(activity,activity.getString(R.string.servicechannel_myhl));
            } else if (this.mMyYsStatus.status.equals("PAY")) {//去预约
                YsYuyueActivity.show(activity, this.mMyYsStatus.userServiceId + "", this.mMyYsStatus.orderNo);
            } else if (this.mMyYsStatus.status.equals("RESERVE")) {//看预约详情
                // The last argument is always true here, since this branch is reached only for
                // "RESERVE".
                YuyueSuccessActivity.show(activity, this.mMyYsStatus.reservationId + "", this.mMyYsStatus.orderNo, this.mMyYsStatus.status.equals("RESERVE"));
            } else if (isOngoingStatus(mMyYsStatus)) {
                MyYsActivity.show(activity);
            }
        }

    }

    /**
     * Covers the statuses from dispatch through rating. "NOT_BUY", "PAY" and "RESERVE" are not
     * included.
     */
    private static boolean isOngoingStatus(MyYsStatus myYsStatus) {
        return myYsStatus.status.equals("DISPATCH")
                || myYsStatus.status.equals("TAKE")
                || myYsStatus.status.equals("CHANGE_PENDING")
                || myYsStatus.status.equals("CHANGE_GO_TO")
                || myYsStatus.status.equals("TERMINATION")
                || myYsStatus.status.equals("GO_TO")
                || myYsStatus.status.equals("CONFIRM_ARRIVE")
                || myYsStatus.status.equals("SERVICE")
                || myYsStatus.status.equals("APPLY_AWAY")
                || myYsStatus.status.equals("FINISH")
                || myYsStatus.status.equals("RATE");
    }

    public static boolean canToYsPage() {
        // Reads the status persisted through SPManager rather than an instance field, which is why
        // this method can be static.
        MyYsStatus myYsStatus = (MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS());
        return myYsStatus == null ? false : isOngoingStatus(myYsStatus);
    }

    /**
     * Text is compared with string resources, and a text that matches nothing is ignored. Most
     * branches dereference mMyYuesaoDTO, and the reservation branch also dereferences mMyYsStatus.
     */
    public void clickByText(String text) {
        if (text.equals(activity.getString(R.string.lookdiary_title))) {
            DiarysActivity.show(activity, mMyYuesaoDTO.startTime, mMyYuesaoDTO.serviceDays);
        } else if (text.equals(activity.getString(R.string.yuyue_info))) {
            YuyueSuccessActivity.show(activity, mMyYuesaoDTO.reservationId + "", mMyYuesaoDTO.orderNo, mMyYsStatus.status.equals("RESERVE"));
        } else if (text.equals(activity.getString(R.string.mainheader_arrive2))) {
            Intent qrcodeIntent = new Intent(activity, CaptureActivity.class);
            // Request code 111 must match the check in scanForResult.
            activity.startActivityForResult(qrcodeIntent, 111);
        } else if (text.toString().equals(activity.getString(R.string.mainheader_load_xy))) {
            showRenewDialog();
        }  else if (text.toString().equals(activity.getString(R.string.mainheader_load_xy_dfk))) {
            OrderDetailActivity.show(activity,mMyYuesaoDTO.renewOrderNo,true);
        } else if (text.equals(activity.getString(R.string.pjnow))) {
            AppraiseActivity.show(activity, mMyYuesaoDTO.userServiceId + "");
        } else if (text.equals(activity.getString(R.string.lookpj))) {
            AppraiseResultActivity.show(activity, mMyYuesaoDTO.userServiceId + "");
        } else if (text.equals(activity.getString(R.string.surechuhu))) {
            EndOrderActivity.show(activity, mMyYuesaoDTO);
        } else if (text.equals(activity.getString(R.string.contact_service))) {
            DialogUtil.showCustomServiceDetailDialog(activity, mMyYuesaoDTO);
        }
    }

    /**
     * Several statuses share one label; for example, "RESERVE", "DISPATCH" and "TAKE" all map to
     * status_dispatch_take. A null or unknown status gives an empty string.
     */
    public static String getStatusStr(MyYsStatus mMyYsStatus) {
        if (mMyYsStatus == null) {
            return "";
        }
        if (mMyYsStatus.status.equals("NOT_BUY")) {//去选择服务
            return YzjApplication.mInstance.getString(R.string.status_nobuy);
        } else if (mMyYsStatus.status.equals("PAY")) {//去预约
            return YzjApplication.mInstance.getString(R.string.status_reserve);
        } else if (mMyYsStatus.status.equals("RESERVE") || mMyYsStatus.status.equals("DISPATCH") || mMyYsStatus.status.equals("TAKE")) {
            return YzjApplication.mInstance.getString(R.string.status_dispatch_take);
        } else if (mMyYsStatus.status.equals("GO_TO")) {
            return YzjApplication.mInstance.getString(R.string.status_goto);
        } else if (mMyYsStatus.status.equals("CONFIRM_ARRIVE")) {
            return YzjApplication.mInstance.getString(R.string.status_confirmarrive);
        } else if (mMyYsStatus.status.equals("SERVICE") || mMyYsStatus.status.equals("APPLY_AWAY") || mMyYsStatus.status.equals("CHANGE_PENDING") || mMyYsStatus.status.equals("CHANGE_GO_TO")) {//去服务
            return YzjApplication.mInstance.getString(R.string.status_service);
        } else if (mMyYsStatus.status.equals("TERMINATION")) {
            return YzjApplication.mInstance.getString(R.string.status_termination);
        } else if (mMyYsStatus.status.equals("FINISH")) {
            return YzjApplication.mInstance.getString(R.string.status_waitrate);
        } else if (mMyYsStatus.status.equals("RATE")) {
            return YzjApplication.mInstance.getString(R.string.status_rate);
        }
        return "";
    }

    private void showRenewDialog() {
        // The dialog opens only once renewal info has been set, and it offers xydays as the
        // choices.
        if (renewInfo != null)
            new YuXueDialog(activity, R.style.dialognotitle).init(mMyYuesaoDTO.orderNo, xydays, "", new DialogUtil.XyListDialogCallBack() {
                @Override
                public void choose(String str) {
                    // The chosen string is parsed to an int and turned back into a string, so only
                    // numeric choices are expected.
                    int days = Integer.parseInt(str);
                    applyRenewOrder(true, mMyYuesaoDTO.orderNo, days + "");
                }
            });
    }

    //续约
    public void applyRenewOrder(boolean showLoading, String orderNo, String days) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            // When showLoading is false, no dialog is shown, and the dismiss calls below then have
            // nothing visible to close.
            if (showLoading)
                activity.showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.postRequestParams_Order_applyRenew(orderNo, days), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    activity.dismissLoadingDialog();
                    // The toast and the refresh event happen only when ResultHelper accepts the
                    // result.
                    if (ResultHelper.isValid(resultDTO)) {
                        ToastUtil.shortToast(R.string.applyforxuyue_success);
                        EventBusManager.postEvent(new FreshMineOrderEvent());
                    }
                }

                @Override
                public void onFinished() {
                    activity.dismissLoadingDialog();
                }
            });

        }
    }

    //到岗
    public void confirmArrival(String yuesao_id) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            activity.showLoadingDialog();
            // An empty order number is sent when there is no DTO or its orderNo is empty.
            HttpHelper.httpPost(HttpHelper.postRequestParams_startService(
                    mMyYuesaoDTO != null && !TextUtils.isEmpty(mMyYuesaoDTO.orderNo) ? mMyYuesaoDTO.orderNo : ""
                    , yuesao_id), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    activity.dismissLoadingDialog();
                    if (ResultHelper.isValid(resultDTO)) {
                        EventBusManager.postEvent(new FreshMineOrderEvent());
                    }
                }

                @Override
                public void onFinished() {
                    activity.dismissLoadingDialog();
                }
            });

        }
    }

    //扫码结果回调
    public void scanForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Type 1 carries decoded text, and type 2 shows a decode-failure toast. Any other
                // type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            // Expects text of the form "yuesaoId:<id>"; for example, "yuesaoId:42"
                            // calls confirmArrival("42"). A bare "yuesaoId" makes index 1 throw,
                            // and the catch below shows the not-supported toast.
                            if (result.split(":")[0].equals("yuesaoId")) {
                                confirmArrival(result.split(":")[1]);
                            } else {
                                ToastUtil.shortToast(activity.getString(R.string.notsupport));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.shortToast(activity.getString(R.string.notsupport));
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.shortToast("解析二维码失败");
                }
            }
        }
    }

    //根据状态和续约状态，更改三个按钮
    public void refreshYusaoThreeBt(TextView firstBt, TextView secondBt, TextView thirdBt) {
        // Visibility and the first two buttons' selected and enabled states are reset on every
        // call, so an earlier state does not leak into the next one. The third button's selected
        // and enabled states are left as they were.
        firstBt.setVisibility(View.VISIBLE);
        secondBt.setVisibility(View.VISIBLE);
        thirdBt.setVisibility(View.VISIBLE);
        secondBt.setSelected(false);
        secondBt.setEnabled(true);
        firstBt.setSelected(false);
        firstBt.setEnabled(true);
        // A status that matches no branch leaves all three buttons visible with their previous
        // text.
        if (mMyYuesaoDTO.status.equals("TAKE") || mMyYuesaoDTO.status.equals("DISPATCH")) {    //调派 派单
            firstBt.setText(activity.getString(R.string.yuyue_info));
            secondBt.setVisibility(View.GONE);
            thirdBt.setVisibility(View.GONE);
        } else if (mMyYuesaoDTO.status.equals("GO_TO")) {    //已调派
            firstBt.setText(activity.getString(R.string.yuyue_info));
            secondBt.setText(activity.getString(R.string.mainheader_load_xy));
            thirdBt.setText(activity.getString(R.string.mainheader_arrive2));
        } else if (mMyYuesaoDTO.status.equals("CONFIRM_ARRIVE")) {  //已到岗
            secondBt.setVisibility(View.GONE);
            firstBt.setText(activity.getString(R.string.mainheader_load_xy));
            thirdBt.setText(activity.getString(R.string.lookdiary_title));
        } else if (mMyYuesaoDTO.status.equals("SERVICE")) {    //服务中
            secondBt.setVisibility(View.GONE);
            firstBt.setText(activity.getString(R.string.mainheader_load_xy));
            thirdBt.setText(activity.getString(R.string.lookdiary_title));
        } else if (mMyYuesaoDTO.status.equals("APPLY_AWAY") || mMyYuesaoDTO.status.equals("FINISH")) { //已完成
            firstBt.setText(activity.getString(R.string.lookdiary_title));
            secondBt.setVisibility(View.GONE);
            thirdBt.setText(activity.getString(R.string.pjnow));
        } else if (mMyYuesaoDTO.status.equals("RATE")) {    //已评价
            firstBt.setText(activity.getString(R.string.lookdiary_title));
            secondBt.setVisibility(View.GONE);
            thirdBt.setText(activity.getString(R.string.lookpj));
        } else if (mMyYuesaoDTO.status.equals("CHANGE_PENDING")) {    //待切换
            firstBt.setText(activity.getString(R.string.lookdiary_title));
            secondBt.setText(activity.getString(R.string.mainheader_load_xy));
            thirdBt.setVisibility(View.GONE);
        } else if (mMyYuesaoDTO.status.equals("CHANGE_GO_TO")) {    //已调派
            firstBt.setText(activity.getString(R.string.lookdiary_title));
            secondBt.setText(activity.getString(R.string.mainheader_load_xy));
            thirdBt.setText(activity.getString(R.string.mainheader_arrive2));
        } else if (mMyYuesaoDTO.status.equals("TERMINATION")) {    //已终止
            firstBt.setText(activity.getString(R.string.lookdiary_title));
            secondBt.setVisibility(View.GONE);
            thirdBt.setVisibility(View.GONE);
        }
        // "WAIT" marks the renewal button as selected and disabled. If the renewal label is not on
        // the first button, the second button is given that label and disabled, even when the
        // status had hidden it.
        if (mMyYuesaoDTO.renewOrderStatus.equals("WAIT")) {
            if (firstBt.getText().toString().contains(activity.getString(R.string.mainheader_load_xy))) {
                firstBt.setText(activity.getString(R.string.mainheader_load_xy));
                firstBt.setSelected(true);
                firstBt.setEnabled(false);
            } else {
                secondBt.setText(activity.getString(R.string.mainheader_load_xy));
                secondBt.setSelected(true);
                secondBt.setEnabled(false);
            }
        } else if (mMyYuesaoDTO.renewOrderStatus.equals("CREATE")) {
            if (firstBt.getText().toString().contains(activity.getString(R.string.mainheader_load_xy))) {
                firstBt.setText(activity.getString(R.string.mainheader_load_xy_dfk));
            } else {
                secondBt.setText(activity.getString(R.string.mainheader_load_xy_dfk));
            }
        }
    }

    public void initGalleryOrAge() {
        // A zero expected date skips both the gallery and the age, so both keep their old values.
        if (mMyYsStatus != null && mMyYsStatus.expectedBirthDate != 0) {
            long expectedBirthDate = mMyYsStatus.expectedBirthDate;
            long nowMill = new Date().getTime();
            // After birth, the age is the whole number of days since expectedBirthDate plus 1, so
            // the birth day counts as day 1.
            if (!mMyYsStatus.isBirth) {
                //预产期
                List<GalleryData> datas = new ArrayList<>();
                // Day 0 of the pregnancy is taken as 280 days before the expected date. The long
                // literal keeps the multiplication from overflowing an int.
                long firstDayMill = expectedBirthDate - (280 * 24 * 3600 * 1000l);
                int ycqCurrentDay = (int) ((nowMill - firstDayMill) / (24 * 3600 * 1000l) + 1);
                // The +1 and -1 cancel out, leaving whole days elapsed. For example, with the
                // expected date 100 days away, this gives 180, and the position becomes 180 - 21 =
                // 159.
                ycqCurrentDay = ycqCurrentDay - 1;
                if (ycqCurrentDay > 280) {
                    ycqCurrentDay = 280;
                }
                mGalleryDefaultPosition = ycqCurrentDay - GALLERY_BEGIN_YCQ;
                // Before day 21, today has no entry, so the gallery starts at its first item.
                if (mGalleryDefaultPosition < 0) {
                    mGalleryDefaultPosition = 0;
                }
                // Builds 260 entries for days 21 to 280, each holding its date, its day number,
                // the days remaining and whether it is today.
                for (int i = GALLERY_BEGIN_YCQ; i <= 280; i++) {
                    GalleryData data = new GalleryData(firstDayMill + i * (24 * 3600 * 1000l), i, 280 - i, i == ycqCurrentDay);
                    datas.add(data);
                }
                mGalleryDatas = datas;
            } else {
                //出生日期
                mBabyAgeDay = (int) ((nowMill - expectedBirthDate) / (24 * 3600 * 1000) + 1);
            }
        }
    }
}
