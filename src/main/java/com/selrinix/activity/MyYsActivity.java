/*
 * Shows one loaded record, with its person, times, in-home and out-home states, a timeline of
 * order logs, a vacation row and three action buttons whose labels and actions come from YsHelper.
 * Loading takes two requests. loadMyYuesao fetches the record, stores it in ysHelper, saves it
 * with SPManager, posts SyncYsEvent and redraws through refreshDetailViews and refreshStatus.
 * loadRenewInfo then fetches renewal data and closes the dialog and the pull refresh. The overall
 * status comes from a MyYsStatus read from SPManager at start, and pull refresh and three event
 * types all rerun loadMyYuesao.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MyYsStatus;
import com.selrinix.data.MyYuesaoDTO;
import com.selrinix.data.OrderLogDTO;
import com.selrinix.data.RenewInfo;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.event.SyncYsEvent;
import com.selrinix.event.VacationAuditEvent;
import com.selrinix.event.XuyueEvent;
import com.selrinix.util.DateHelper;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.XImage;
import com.selrinix.util.YsHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyYsActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.begintime_tv)
    TextView mBegintimeTv;
    @BindView(R.id.endtime_tv)
    TextView mEndtimeTv;
    @BindView(R.id.currentstime_tv)
    TextView mCurrentstimeTv;
    @BindView(R.id.first_bt)
    TextView firstBt;
    @BindView(R.id.second_bt)
    TextView secondBt;
    @BindView(R.id.third_bt)
    TextView thirdBt;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.rh_status_lay)
    LinearLayout mRhStatusLay;
    @BindView(R.id.rhlh_lay)
    LinearLayout mRhlhLay;
    @BindView(R.id.rh_status_tv)
    TextView mRhStatusTv;
    @BindView(R.id.lh_status_lay)
    LinearLayout mLhStatusLay;
    @BindView(R.id.lh_time_tv)
    TextView mLhTimeTv;
    @BindView(R.id.status_hint_tv)
    TextView mStatusHintTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.step_lay)
    LinearLayout stepLay;
    @BindView(R.id.afl_iv)
    ImageView mAflIv;
    @BindView(R.id.afl_title_tv)
    TextView mAflTitleTv;
    @BindView(R.id.afl_time_tv)
    TextView mAflTimeTv;
    @BindView(R.id.afl_status_tv)
    TextView mAflStatusTv;
    @BindView(R.id.afl_arrow_iv)
    ImageView mAflArrowIv;
    @BindView(R.id.afl_lay)
    RelativeLayout mAflLay;
    @BindView(R.id.xy_hint_iv)
    ImageView xyHintIv;
    @BindView(R.id.xy_hint_tv)
    TextView xyHintTv;
    @BindView(R.id.xy_hint_canceliv)
    ImageView xyHintCanceliv;
    @BindView(R.id.xy_hint_lay)
    RelativeLayout xyHintLay;
    /**
     * State shared by the methods below: the loaded MyYuesaoDTO, the stored MyYsStatus, the
     * renewal info, the labels and actions of the three buttons, and the handler that
     * onActivityResult forwards to.
     */
    YsHelper ysHelper;
    @BindView(R.id.ys_avatar_lay)
    LinearLayout ys_avatar_lay;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyYsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.myysactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registering here lets the onEventMainThread methods below receive XuyueEvent,
        // VacationAuditEvent and FreshMineOrderEvent.
        EventBusManager.register(this);
        initView();
    }

    /**
     * Creates the helper before anything reads it and seeds it with the stored status. It then
     * sets up the empty view and pull refresh, and starts the first load with the loading dialog.
     */
    private void initView() {
        ysHelper = new YsHelper(this);
        // This class sets the status only here, from SPManager under MYYUESAOSTATUS. refreshStatus
        // depends on it for the main status text.
        MyYsStatus myYsStatus = (MyYsStatus) SPManager.getInitialize().readObject(ApiConstants.MYYUESAOSTATUS());
        ysHelper.mMyYsStatus = myYsStatus;
        contentLayout.valueEmptyView(R.drawable.empty_ys, this.getString(R.string.empty_ys));
        listPullLayout.setLastUpdateTimeRelateObject(this);
        // A pull refresh reloads without the dialog. The refresh is ended by whichever branch of
        // loadMyYuesao or loadRenewInfo finishes the work.
        listPullLayout.init(scrollview, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadMyYuesao(false);
            }
        }, false);

        loadMyYuesao(true);
    }

    /**
     * Copies the loaded DTO into the views. While ysHelper.mMyYuesaoDTO is null it does nothing,
     * so the views keep what they last showed.
     */
    private void refreshDetailViews() {
        if (ysHelper.mMyYuesaoDTO != null) {
            // Only WAITCHECK, WAITCONFIRM and CONFIRM are mapped. Any other in-home status leaves
            // the text and colour from the previous draw.
            if (ysHelper.mMyYuesaoDTO.inHomeStatus.equals("WAITCHECK")) {
                mRhStatusTv.setText(getString(R.string.inoutstatus_waitcheck));
                mRhStatusTv.setTextColor(getResources().getColor(R.color.status_yellow));
            } else if (ysHelper.mMyYuesaoDTO.inHomeStatus.equals("WAITCONFIRM")) {
                mRhStatusTv.setText(getString(R.string.inoutstatus_waitconfirm));
                mRhStatusTv.setTextColor(getResources().getColor(R.color.status_yellow));
            } else if (ysHelper.mMyYuesaoDTO.inHomeStatus.equals("CONFIRM")) {
                mRhStatusTv.setText(getString(R.string.inoutstatus_checked));
                mRhStatusTv.setTextColor(getResources().getColor(R.color.white));
            }
            // Until the out-home status is CONFIRM, the row shows the formatted hint with endTime
            // as yyyy-MM-dd. Once it is CONFIRM, the row shows the same checked text as the
            // in-home row.
            if (!ysHelper.mMyYuesaoDTO.outHomeStatus.equals("CONFIRM")) {
                String lhHint = String.format(getString(R.string.lh_time_hint), DateHelper.getTextByLong(ysHelper.mMyYuesaoDTO.endTime, "yyyy-MM-dd"));
                mLhTimeTv.setText(lhHint);
            } else {
                mLhTimeTv.setText(getString(R.string.inoutstatus_checked));
            }
            XImage.showYsAvatar(avatarIv, ysHelper.mMyYuesaoDTO.imgUrl);
            nameTv.setText(ysHelper.mMyYuesaoDTO.name);
            shopTv.setText(ysHelper.mMyYuesaoDTO.shopName);
            // startTime and endTime are wrapped in Date as epoch milliseconds for the day-and-hour
            // pattern, while the out-home hint above formats endTime through getTextByLong
            // instead.
            String startTimeText = DateHelper.getTextByDate(new Date(ysHelper.mMyYuesaoDTO.startTime), "yyyy年MM月dd日 HH时");
            String endTimeText = DateHelper.getTextByDate(new Date(ysHelper.mMyYuesaoDTO.endTime), "yyyy年MM月dd日 HH时");
            mBegintimeTv.setText(getString(R.string.service_begint_hint) + startTimeText);
            mEndtimeTv.setText(getString(R.string.service_endt_hint) + endTimeText);
            // Shows the service length converted by getTimeHByInt, then a slash, then totalDays
            // and the day2 suffix. With totalDays 26, the text ends in /26 followed by the day2
            // string. intValue() drops any fraction of serviceTimeLen.
            mCurrentstimeTv.setText(getString(R.string.service_hbist_hint) + DateHelper.getTimeHByInt(ysHelper.mMyYuesaoDTO.serviceTimeLen.intValue()) + "/" + ysHelper.mMyYuesaoDTO.totalDays + getString(R.string.day2));
            // The helper picks the three button labels, and onClick later dispatches on those same
            // labels.
            ysHelper.refreshYusaoThreeBt(firstBt, secondBt, thirdBt);
            List<OrderLogDTO> orderLogs = ysHelper.mMyYuesaoDTO.orderLogs;
            // Cleared on every draw, so a record with no logs shows no steps.
            stepLay.removeAllViews();
            if (!ListUtil.isEmpty(orderLogs)) {
                // Reverses the DTO's own list in place, so the entry that came last becomes row 0.
                // Each loadMyYuesao stores a new DTO before drawing, so each list is reversed once
                // per load.
                Collections.reverse(orderLogs);
                for (int i = 0; i < orderLogs.size(); i++) {
                    OrderLogDTO log = orderLogs.get(i);
                    View v = LayoutInflater.from(this).inflate(R.layout.mine_ys_status_step, null);
                    ImageView stepIv = (ImageView) v.findViewById(R.id.step_iv);
                    ImageView stepCurrentIv = (ImageView) v.findViewById(R.id.stepcurrent_iv);
                    View stepTopCover = v.findViewById(R.id.steptopcover);
                    View stepBottomCover = v.findViewById(R.id.stepbottomcover);
                    View stepCurrentTopCover = v.findViewById(R.id.stepcurrenttopcover);
                    v.findViewById(R.id.stepcurrentbottomcover);
                    TextView contentTv = (TextView) v.findViewById(R.id.content_tv);
                    TextView timeTv = (TextView) v.findViewById(R.id.time_tv);
                    contentTv.setText(log.desc);
                    timeTv.setText(DateHelper.getTextByLong(log.time, "yyyy-MM-dd HH:mm:ss"));
                    // Row 0 is drawn as the current step: its current icon and current top cover
                    // show, and its text uses myred at size 14. Other rows show the plain icon,
                    // hide both top covers and use mygrary at size 12.
                    if (i == 0) {
                        stepCurrentIv.setVisibility(View.VISIBLE);
                        stepCurrentTopCover.setVisibility(View.VISIBLE);
                        contentTv.setTextColor(getResources().getColor(R.color.myred));
                        contentTv.setTextSize(14);
                    } else {
                        stepIv.setVisibility(View.VISIBLE);
                        stepCurrentTopCover.setVisibility(View.INVISIBLE);
                        stepTopCover.setVisibility(View.INVISIBLE);
                        contentTv.setTextColor(getResources().getColor(R.color.mygrary));
                        contentTv.setTextSize(12);
                    }
                    // Only the final row shows its bottom cover. With three logs, row 0 is
                    // highlighted, rows 1 and 2 are plain, and only row 2 gets the cover. With one
                    // log, that single row is both highlighted and covered.
                    if (i == orderLogs.size() - 1) {
                        stepBottomCover.setVisibility(View.VISIBLE);
                    } else {
                        stepBottomCover.setVisibility(View.INVISIBLE);
                    }
                    stepLay.addView(v);
                }
            }
            // refreshStatus is reached only with a non-null DTO, and it reads the DTO without a
            // check of its own.
            refreshStatus();
        }
    }

    /**
     * Resets the hint, the vacation row's visibility and the vacation time first, so an earlier
     * draw does not carry over. It then fills the vacation row from vacationStatus and the main
     * status text from the stored MyYsStatus.
     */
    private void refreshStatus() {
        mStatusHintTv.setText("");
        mAflLay.setVisibility(View.GONE);
        mAflTitleTv.setText(ysHelper.mMyYuesaoDTO.name + getString(R.string.afl_who));
        mAflTimeTv.setText("");
        // The vacation row appears only when vacationStatus is non-empty. Only WAIT gets a time
        // and the myred colour, and the other three known values keep mygrary. An unknown value
        // shows the row with whatever status text it last held.
        if (!TextUtils.isEmpty(ysHelper.mMyYuesaoDTO.vacationStatus)) {
            mAflLay.setVisibility(View.VISIBLE);
            mAflStatusTv.setTextColor(getResources().getColor(R.color.mygrary));
            if (ysHelper.mMyYuesaoDTO.vacationStatus.equals("WAIT")) {
                mAflStatusTv.setText(getString(R.string.afl_vacationstatus_wait));
                mAflTimeTv.setText(DateHelper.getRoleTime2(ysHelper.mMyYuesaoDTO.vacationCreatedTime));
                mAflStatusTv.setTextColor(getResources().getColor(R.color.myred));
            } else if (ysHelper.mMyYuesaoDTO.vacationStatus.equals("REFUSED")) {
                mAflStatusTv.setText(getString(R.string.afl_vacationstatus_refused));
            } else if (ysHelper.mMyYuesaoDTO.vacationStatus.equals("SUCCESS")) {
                mAflStatusTv.setText(getString(R.string.afl_vacationstatus_success));
            } else if (ysHelper.mMyYuesaoDTO.vacationStatus.equals("OVERDUE")) {
                mAflStatusTv.setText(getString(R.string.afl_vacationstatus_overdue));
            }
        }
        // Statuses fall into four groups. A status outside all of them leaves mStatusTv as the
        // previous draw set it.
        if (ysHelper.mMyYsStatus.status.equals("SERVICE")) {
            mStatusTv.setText(getString(R.string.order_status_servicing));
            // While isVacation is set, the vacation text replaces the in-service text set just
            // above.
            if (ysHelper.mMyYuesaoDTO.isVacation) {
                long beginTime = ysHelper.mMyYuesaoDTO.vacationStartDate;
                long endTime = ysHelper.mMyYuesaoDTO.vacationEndDate;
                mStatusTv.setText(getString(R.string.ysstatus_qjz));
            }
        } else if (ysHelper.mMyYsStatus.status.equals("CHANGE_PENDING")
                || ysHelper.mMyYsStatus.status.equals("CHANGE_GO_TO")
                || ysHelper.mMyYsStatus.status.equals("DISPATCH")
                || ysHelper.mMyYsStatus.status.equals("TAKE")
                || ysHelper.mMyYsStatus.status.equals("GO_TO")) {
            // For these five statuses, the hint shows the service start time as yyyy-MM-dd HH:mm.
            mStatusTv.setText(getString(R.string.ysstatus_dsd));
            mStatusHintTv.setText(DateHelper.getTextByLong(ysHelper.mMyYuesaoDTO.startTime, "yyyy-MM-dd HH:mm"));
        } else if (ysHelper.mMyYsStatus.status.equals("TERMINATION")) {
            mStatusTv.setText(getString(R.string.status_termination));
        } else if (ysHelper.mMyYsStatus.status.equals("FINISH")
                || ysHelper.mMyYsStatus.status.equals("RATE")
                || ysHelper.mMyYsStatus.status.equals("APPLY_AWAY")) {
            mStatusTv.setText(getString(R.string.ysstatus_fwwc));
        }
    }

    /**
     * One handler serves all the bound clicks. Most cases do nothing until a DTO has been loaded.
     */
    @OnClick({R.id.first_bt, R.id.right_iv, R.id.ys_avatar_lay, R.id.second_bt, R.id.third_bt, R.id.afl_lay, R.id.rh_status_lay, R.id.lh_status_lay})
    public void onClick(View v) {
        switch (v.getId()) {
            // With no csName this calls IntentManager.tel with a string resource. Otherwise
            // DialogUtil shows a dialog built from the DTO.
            case R.id.right_iv:
                if (ysHelper.mMyYuesaoDTO != null) {
                    if (TextUtils.isEmpty(ysHelper.mMyYuesaoDTO.csName)) {
                        IntentManager.tel(this, getString(R.string.servicecustemservice));
                    } else {
                        DialogUtil.showCustomServiceDetailDialog(this, ysHelper.mMyYuesaoDTO);
                    }
                }
                break;
            case R.id.ys_avatar_lay:
                if (ysHelper.mMyYuesaoDTO != null) {
                    YsDetailActivity.show(getContext(), ysHelper.mMyYuesaoDTO);
                }
                break;
            // Each button acts on its current label, as set by refreshYusaoThreeBt, so changing a
            // label changes what a tap does.
            case R.id.first_bt:
                ysHelper.clickByText(firstBt.getText().toString());
                break;
            case R.id.second_bt:
                ysHelper.clickByText(secondBt.getText().toString());
                break;
            case R.id.third_bt:
                ysHelper.clickByText(thirdBt.getText().toString());
                break;
            // Both rows open RhActivity with the order number and that row's current status, and
            // differ only in the INHOME or OUTHOME type string.
            case R.id.rh_status_lay:
                if (ysHelper.mMyYuesaoDTO != null) {
                    RhActivity.show(getContext(), "INHOME", ysHelper.mMyYuesaoDTO.orderNo, ysHelper.mMyYuesaoDTO.inHomeStatus);
                }
                break;
            case R.id.lh_status_lay:
                if (ysHelper.mMyYuesaoDTO != null) {
                    RhActivity.show(getContext(), "OUTHOME", ysHelper.mMyYuesaoDTO.orderNo, ysHelper.mMyYuesaoDTO.outHomeStatus);
                }
                break;
            // This row is visible only after refreshStatus finds a non-empty vacationStatus, so a
            // tap means the DTO and that field are set. WAIT opens MyYsAflActivity, and any other
            // status opens MyYsAflRecordActivity.
            case R.id.afl_lay:
                if (ysHelper.mMyYuesaoDTO.vacationStatus.equals("WAIT")) {
                    MyYsAflActivity.show(getContext());
                } else {
                    MyYsAflRecordActivity.show(getContext());
                }
                break;
        }
    }

    /**
     * Fetches renewal data for the loaded order and passes it to the helper. It is called only
     * from loadMyYuesao after a DTO is stored, and it closes the loading dialog that call opened
     * and ends the pull refresh.
     */
    private void loadRenewInfo(final boolean showLoading) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // Any dialog dismissed here was opened by loadMyYuesao, which leaves closing it to
            // this method.
            if (showLoading) {
                dismissLoadingDialog();
            }
            listPullLayout.refreshComplete();
        } else {
            // The order number comes from the DTO stored just before this call, and the second
            // request parameter is passed empty.
            HttpHelper.httpGet(HttpHelper.getRequestParams_RenewInfo(ysHelper.mMyYuesaoDTO.orderNo, ""), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        RenewInfo renewInfo = ResultHelper.gsonToObj(resultDTO.result, RenewInfo.class);
                        // An invalid result leaves the helper's earlier renewal info in place.
                        ysHelper.setRenewInfo(renewInfo);
                    }
                }

                @Override
                public void onFinished() {
                    // The dialog and the pull refresh opened by loadMyYuesao stay open until this
                    // runs.
                    if (showLoading) {
                        ((BaseActivity) getContext()).dismissLoadingDialog();
                    }
                    listPullLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Fetches the record and routes the result. Without network it only ends the refresh. An empty
     * result shows the empty view, and a record is stored and drawn before loadRenewInfo
     * continues.
     */
    private void loadMyYuesao(final boolean showLoading) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (showLoading) {
                showLoadingDialog();
            }
            // onFinished below is empty, so each onSuccess branch must close the dialog and the
            // refresh itself or hand that job to loadRenewInfo.
            HttpHelper.httpPost(HttpHelper.getRequestParams_Yuesao_Myyuesao(), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        MyYuesaoDTO myYuesaoDTO = ResultHelper.gsonToObj(resultDTO.result, MyYuesaoDTO.class);
                        // A valid response with no record shows the empty view set up in initView
                        // and stops here without requesting renewal data.
                        if (myYuesaoDTO == null) {
                            ToastUtil.shortToast(R.string.empty_ys);
                            if (showLoading) {
                                dismissLoadingDialog();
                            }
                            listPullLayout.refreshComplete();
                            contentLayout.showEmpty();
                            if (showLoading) {
                                dismissLoadingDialog();
                            }
                        } else {
                            contentLayout.showContent();
                            // The DTO must be in ysHelper before refreshDetailViews reads it and
                            // before loadRenewInfo uses its orderNo. It is also saved under
                            // YUESAO_MYYUESAO, and SyncYsEvent is posted for subscribers
                            // elsewhere.
                            ysHelper.mMyYuesaoDTO = myYuesaoDTO;
                            SPManager.getInitialize().saveObject(ApiConstants.YUESAO_MYYUESAO(), myYuesaoDTO);
                            EventBusManager.postEvent(new SyncYsEvent());
                            refreshDetailViews();
                            // Passing true makes loadRenewInfo close the loading dialog when its
                            // request ends.
                            loadRenewInfo(true);
                        }
                    } else {
                        // An invalid response keeps the last drawn content and only closes the
                        // dialog and the refresh.
                        if (showLoading) {
                            dismissLoadingDialog();
                        }
                        listPullLayout.refreshComplete();
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }


    /**
     * Results from screens started for a result go to the helper, which decides how to handle
     * them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ysHelper.scanForResult(requestCode, resultCode, data);
    }

    /**
     * A successful XuyueEvent reloads the record with the dialog so the screen reflects the
     * change. A failure only shows a toast.
     */
    public void onEventMainThread(XuyueEvent event) {
        if (event.result == true) {
            ToastUtil.shortToast(R.string.xy_success);
            loadMyYuesao(true);
        } else {
            ToastUtil.shortToast(R.string.xy_failed);
        }
    }

    /**
     * Reloads without the loading dialog.
     */
    public void onEventMainThread(VacationAuditEvent event) {
        loadMyYuesao(false);
    }
    /**
     * Reloads with the loading dialog.
     */
    public void onEventMainThread(FreshMineOrderEvent event) {
        loadMyYuesao(true);
    }
}
