/*
 * Shows one expert's profile, fetched by the id passed in the launching Intent, and lets a
 * logged-in user call the expert. loadDetail stores the reply in detail and showDetail fills the
 * views; refreshPrice then shows either a zero price with the struck-through unit price or the
 * plain unit price, depending on login state. The activity registers with the event bus so that an
 * UpdateUserEvent redraws the price without reloading. Tapping the phone row dials detail.telPhone
 * and then reports the call to the server.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ExpertDetailDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.IntentManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

/**
 * 专家详情
 */

public class ExpertDetailActivity extends BaseActivity {
    @BindView(R.id.zj_zxrc_tv)
    TextView zjZxrcTv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.zj_hpl_tv)
    TextView zjHplTv;
    @BindView(R.id.zj_rdzx_tv)
    TextView zjRdzxTv;
    @BindView(R.id.zj_scly_tv)
    TextView zjSclyTv;
    @BindView(R.id.zj_jybj_tv)
    TextView zjJybjTv;
    @BindView(R.id.zj_cyjl_tv)
    TextView zjCyjlTv;
    @BindView(R.id.servicetime_tv)
    TextView servicetimeTv;
    @BindView(R.id.phone_lay)
    LinearLayout phoneLay;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.membermf_tv)
    TextView membermfTv;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottomLay;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.pricedetail_tv)
    TextView pricedetailTv;

    String expertId;

    /**
     * The expert id is passed under the key "id", which initData reads back.
     */
    public static void show(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("id", expertId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.expertdetailactivity);
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive UpdateUserEvent while the screen is
        // open.
        EventBusManager.register(this);
        initData();
    }

    private void initData() {
        expertId = getIntent().getStringExtra("id");
        loadDetail();
    }

    /**
     * Stays null until loadDetail gets a valid reply; the event handler and the phone click both
     * check it before use.
     */
    ExpertDetailDTO detail;

    private void showDetail(ExpertDetailDTO detail) {
        if (detail != null) {
            nameTv.setText(detail.name);
            detailTv.setText(detail.department + " " + detail.jobTitle);
            XImage.showYsAvatar(avatarIv, detail.logo);
            zjZxrcTv.setText(detail.advisoryCount + getString(R.string.count_unit));
            // rate is scaled by 100 before formatting so it reads as a percentage; for example,
            // 0.95 is passed on as 95.0 and shown with a "%" after it.
            zjHplTv.setText(PayHelper.getHsPrice(detail.rate * 100.0) + "%");
            TextHelper.fakeBold(zjHplTv);
            zjRdzxTv.setText(detail.hotAdvisory);
            zjSclyTv.setText(detail.skilledIn);
            zjJybjTv.setText(detail.education);
            zjCyjlTv.setText(detail.experience);
            servicetimeTv.setText(this.detail.serviceTime);
            refreshPrice();
        }
    }

    /**
     * Logged in, the price shows 0 and the unit price is struck through. Logged out, the unit
     * price is shown plainly, with only the strike set earlier removed.
     */
    private void refreshPrice(){
        // The price prefix followed by the formatted priceUnit, used as the struck-through detail
        // when logged in and as the main price when logged out.
        String price = getContext().getString(R.string.order_money_) + PayHelper.getHsPrice(detail.priceUnit);
        if (UserUtils.isLogin()) {
            TextHelper.strike_thru(pricedetailTv);
            priceTv.setText(getString(R.string.order_money_) + "0");
            pricedetailTv.setText(price + "/" + this.detail.minuteUnit + getString(R.string.minute2));
        } else {
            // The strike flag set on the Paint by an earlier logged-in draw stays in place until
            // cleared, so logging out must clear that bit here while leaving the other paint flags
            // as they are.
            pricedetailTv.getPaint().setFlags(
                    pricedetailTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            pricedetailTv.setText("/" + this.detail.minuteUnit + getString(R.string.minute2));
            priceTv.setText(price);
        }
    }

    /**
     * Login state may have changed, so only the price is redrawn. Before the detail has loaded
     * there is nothing to redraw, and refreshPrice would fail on a null detail.
     */
    public void onEventMainThread(UpdateUserEvent event){
        if (detail != null) {
            refreshPrice();
        }
    }

    /**
     * With no network only a toast is shown. Otherwise the loading dialog stays up until
     * onFinished, and detail is replaced and shown only for a valid result.
     */
    private void loadDetail() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.getRequestParams_ExpertDetail(expertId), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    detail = ResultHelper.gsonToObj(resultDTO.result, ExpertDetailDTO.class);
                    showDetail(detail);
                }
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the call record for this expertId without a loading dialog, and nothing on screen
     * changes with the reply.
     */
    private void recordCall() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        HttpHelper.httpPost(HttpHelper.getRequestParams_ExpertCallTel(expertId), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.phone_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The back icon closes the screen through CommonTitle.finishAndOpenMain rather
                // than a plain finish().
                CommonTitle.finishAndOpenMain(this);
                break;
            case R.id.phone_lay:
                // The login check runs first; the call goes ahead only if it returns true and the
                // detail has loaded. The phone is dialed before the call is recorded.
                if (UserUtils.judgeLogin(this) && detail != null) {
                    IntentManager.tel(this, detail.telPhone);
                    recordCall();
                }
                break;
            default:
                break;
        }
    }
}
