/*
 * Shows the cached yuesao record with its service status, loads that record's vacation list, and
 * lets the user approve or refuse the first vacation in the list. onCreate binds the views, then
 * initData reads two objects from SPManager, fills in the header and service dates, calls
 * showStatus and starts loadVacations. loadVacations stores the first returned VacationVO in
 * vacation, and submitAudit needs that value: approve or refuse only reaches the server after the
 * load has succeeded with a non-empty list. A valid audit response posts a VacationAuditEvent and
 * closes the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.VacationVO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.VacationAuditEvent;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.XImage;

import java.util.Date;
import java.util.List;

public class MyYsAflActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.shop_tv)
    TextView mShopTv;
    @BindView(R.id.ys_avatar_lay)
    LinearLayout mYsAvatarLay;
    @BindView(R.id.begintime_tv)
    TextView mBegintimeTv;
    @BindView(R.id.currentstime_tv)
    TextView mCurrentstimeTv;
    @BindView(R.id.endtime_tv)
    TextView mEndtimeTv;
    @BindView(R.id.afl_begintime_tv)
    TextView mAflBegintimeTv;
    @BindView(R.id.afl_days_tv)
    TextView mAflDaysTv;
    @BindView(R.id.afl_endtime_tv)
    TextView mAflEndtimeTv;
    @BindView(R.id.afl_cause_tv)
    TextView mAflCauseTv;
    @BindView(R.id.afl_record_tv)
    TextView mAflRecordTv;
    @BindView(R.id.record_lay)
    RelativeLayout mRecordLay;
    @BindView(R.id.afl_type_tv)
    TextView mAflTypeTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.status_hint_tv)
    TextView mStatusHintTv;
    @BindView(R.id.agree_bt)
    Button mAgreeBt;
    @BindView(R.id.refuse_bt)
    Button mRefuseBt;

    /**
     * yuesao and status come from SPManager in initData. vacations and vacation stay null until
     * loadVacations receives a valid, non-empty result.
     */
    MyYuesaoDTO yuesao;
    MyYsStatus status;
    List<VacationVO> vacations;
    VacationVO vacation;

    /**
     * No extras are passed; all data comes from SPManager and the network.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyYsAflActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before the base class's onCreate is called.
        // initData runs last, after all three.
        setContentView(R.layout.myysaflactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initData();
    }

    private void initData() {
        // Both cached objects must have been stored before this screen opens, because yuesao and
        // status are dereferenced directly below and in showStatus.
        yuesao = (MyYuesaoDTO) SPManager.getInitialize().readObject(ApiConstants.YUESAO_MYYUESAO());
        status = (MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS());
        XImage.showYsAvatar(mAvatarIv, yuesao.imgUrl);
        mNameTv.setText(yuesao.name);
        mShopTv.setText(yuesao.shopName);

        // These dates include the hour. For pending states, showStatus later replaces them with
        // day-only text.
        String BeginDate = DateHelper.getTextByDate(new Date(yuesao.startTime), "yyyy年MM月dd日 HH时");
        String EndDate = DateHelper.getTextByDate(new Date(yuesao.endTime), "yyyy年MM月dd日 HH时");
        mBegintimeTv.setText(getString(R.string.service_begint_hint) + BeginDate);
        mEndtimeTv.setText(getString(R.string.service_endt_hint) + EndDate);
        // Elapsed time since service start, in milliseconds. For a service that started two days
        // ago this is 172,800,000, and dividing by 1000 passes 172,800 seconds to getTimeHByLong,
        // shown before the total days.
        long nowTime = new java.util.Date().getTime() - yuesao.startTime;
        mCurrentstimeTv.setText(DateHelper.getTimeHByLong(nowTime / 1000) + "/" +
                yuesao.totalDays + getString(R.string.day2));

        showStatus();
        loadVacations();
    }

    /**
     * 服务状态：DISPATCH
     * 派单
     * CHANGE_PENDING
     * 更换-待上岗
     * CHANGE_GO_TO
     * 更换-上岗
     * TAKE
     * 接单
     * SERVICE
     * 服务中
     * FINISH
     * 已完成
     * RATE
     * 已评价（服务状态）
     * TERMINATION
     * 终止
     * APPLY_AWAY
     * 提前离岗
     */
    private void showStatus() {
        // Texts set later in a branch overwrite earlier ones, so the last matching case decides
        // the label.
        if (status.status.equals("SERVICE")) {
            mStatusTv.setText(getString(R.string.order_status_servicing));
            // expectTerminationDate is a boxed Long compared with 0. Any non-zero value swaps the
            // label for the early-end text and shows that date as the hint.
            if (!yuesao.expectTerminationDate.equals(0l)) {
                mStatusTv.setText(getString(R.string.ysstatus_tqxd));
                mStatusHintTv.setText(DateHelper.getTextByLong(yuesao.expectTerminationDate, "yyyy-MM-dd HH:mm"));
            }
            // This check comes after the early-end case, so a vacation overrides both the label
            // and the hint that case set.
            if (yuesao.isVacation) {//服务中，请假了
                long startTime = yuesao.vacationStartDate;
                long endTime = yuesao.vacationEndDate;
                mStatusTv.setText(getString(R.string.ysstatus_qjz));
                mStatusHintTv.setText(DateHelper.getTextByLong(startTime, "yyyy-MM-dd HH") + "~" +
                        DateHelper.getTextByLong(endTime, "yyyy-MM-dd HH"));
            }
        } else if (status.status.equals("CHANGE_PENDING") || status.status.equals("CHANGE_GO_TO") ||
                status.status.equals("DISPATCH") || status.status.equals("TAKE") ||
                status.status.equals("GO_TO")) {
            // Pending and pre-start states show the start time as the hint and rewrite both
            // service dates without the hour, replacing the ones initData set.
            mStatusTv.setText(getString(R.string.ysstatus_dsd));
            mStatusHintTv.setText(DateHelper.getTextByLong(yuesao.startTime, "yyyy-MM-dd HH:mm"));
            String BeginDate = DateHelper.getTextByDate(new Date(yuesao.startTime), "yyyy年MM月dd日");
            String EndDate = DateHelper.getTextByDate(new Date(yuesao.endTime), "yyyy年MM月dd日");
            mBegintimeTv.setText(getString(R.string.service_begint_hint) + BeginDate);
            mEndtimeTv.setText(getString(R.string.service_endt_hint) + EndDate);
        } else if (status.status.equals("TERMINATION")) {
            // TERMINATION and the finished states change only the label and leave the hint as the
            // layout had it. A status not listed changes neither text.
            mStatusTv.setText(getString(R.string.status_termination));
        } else if (status.status.equals("FINISH") || status.status.equals("RATE") ||
                status.status.equals("APPLY_AWAY")) {
            mStatusTv.setText(getString(R.string.ysstatus_fwwc));
        }

    }

    @OnClick({R.id.record_lay, R.id.refuse_bt, R.id.agree_bt})
    public void onViewClicked(View view) {
        // One handler serves three ids. Approve and refuse both ask for confirmation first, and
        // cancelling does nothing.
        switch (view.getId()) {
            case R.id.record_lay:
                // Opens the record screen with no data passed.
                MyYsAflRecordActivity.show(getContext());
                break;
            case R.id.agree_bt:
                DialogUtil.showLogoutDialog(this, getString(R.string.afl_success_dialog_title),
                        getString(R.string.afl_success_dialog_content), new DialogUtil.DialogCallBack() {
                            @Override
                            public void clickSure() {
                                // "SUCCESS" and "REFUSED" are the two audit results sent to the
                                // server.
                                submitAudit("SUCCESS");
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                break;
            case R.id.refuse_bt:
                DialogUtil.showLogoutDialog(this, getString(R.string.afl_refused_dialog_title),
                        getString(R.string.afl_refused_dialog_content), new DialogUtil.DialogCallBack() {
                            @Override
                            public void clickSure() {
                                submitAudit("REFUSED");
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                break;
        }
    }

    /**
     * 审核
     */
    private void submitAudit(final String auditResult) {
        // With no network, only a toast is shown. If vacation is still null, the tap does nothing
        // at all.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else if (vacation != null) {
            showLoadingDialog();
            // The vacation id is sent as a string, together with the chosen result.
            HttpHelper.httpGet(HttpHelper.postRequestParams_vacationAudit(vacation.id + "", auditResult), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // An invalid result leaves the screen open with no message from here.
                    if (ResultHelper.isValid(resultDTO)) {
                        if (auditResult.equals("SUCCESS")) {
                            ToastUtil.shortToast(R.string.afl_audit_success);
                        } else {
                            ToastUtil.shortToast(R.string.afl_refused_success);
                        }
                        // The event is posted before finish so subscribers to VacationAuditEvent
                        // learn that the audit happened.
                        EventBusManager.postEvent(new VacationAuditEvent());
                        finish();
                    }
                }

                @Override
                public void onFinished() {
                    // Pairs with showLoadingDialog above, hiding the dialog once the request ends.
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 获取假期记录
     */
    private void loadVacations() {
        // Without a network the vacation fields stay empty and vacation stays null, so the approve
        // and refuse buttons have no effect.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            showLoadingDialog();
            // The list is requested with the cached yuesao id converted to a string.
            HttpHelper.httpGet(HttpHelper.postRequestParams_vacationList(yuesao.id + ""), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        vacations = ResultHelper.gsonToList(resultDTO.result, VacationVO.class);
                        if (!ListUtil.isEmpty(vacations)) {
                            // Only the first vacation is displayed and later audited. The rest of
                            // the list is kept in vacations but is not shown.
                            vacation = vacations.get(0);
                            // A type other than these three leaves the type text as the layout set
                            // it.
                            if (vacation.type.equals("THINGS")) {
                                mAflTypeTv.setText(getString(R.string.afl_type_things));
                            } else if (vacation.type.equals("SICK")) {
                                mAflTypeTv.setText(getString(R.string.afl_type_sick));
                            } else if (vacation.type.equals("OTHER")) {
                                mAflTypeTv.setText(getString(R.string.afl_type_other));
                            }

                            String BeginDate = DateHelper.getTextByDate(new Date(vacation.vacationStartDate), "yyyy年MM月dd日 HH时");
                            String EndDate = DateHelper.getTextByDate(new Date(vacation.vacationEndDate), "yyyy年MM月dd日 HH时");
                            mAflBegintimeTv.setText(BeginDate);
                            mAflEndtimeTv.setText(EndDate);
                            // The duration is end minus start, converted to seconds. For example,
                            // a one-day leave is 86,400,000 ms, which gives 86,400.
                            mAflDaysTv.setText(DateHelper.getTimeHByLong((vacation.vacationEndDate - vacation.vacationStartDate) / 1000));
                            mAflCauseTv.setText(vacation.content);
                        }
                    }
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }
}
