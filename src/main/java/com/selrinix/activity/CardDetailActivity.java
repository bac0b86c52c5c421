/*
 * Shows one member card's details. show() starts the screen with a card id extra, onCreate
 * inflates and binds the views, and initData reads the id back and calls requestDetail.
 * requestDetail posts a detail request and, on a valid result, parses it into memberCardDetail and
 * fills the text views through refreshDetail. The balance-row and phone-row clicks read
 * memberCardDetail, so they do nothing until that first response has been stored.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MemberCardDetailDTO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.IntentManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class CardDetailActivity  extends BaseActivity{

    /**
     * The card id goes under the "cardId" key, which initData reads back, so both sides must use
     * the same key.
     */
    public static void show(Context context ,String cardId){
        Intent intent = new Intent(context , CardDetailActivity.class);
        intent.putExtra("cardId",cardId);
        context.startActivity(intent);
    }

    /**
     * Card id from the launching intent, passed to the detail request and on to the balance
     * screen; null if the screen was started without the extra.
     */
    public String mCardId;
    /**
     * Last parsed detail. It stays null until a valid response arrives, and onClick relies on
     * that.
     */
    MemberCardDetailDTO memberCardDetail;

    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.lev_tv)
    TextView levTv;
    @BindView(R.id.card_arrow_iv)
    ImageView cardArrowIv;
    @BindView(R.id.card_ye_tv)
    TextView cardYeTv;
    @BindView(R.id.card_ye_lay)
    RelativeLayout cardYeLay;
    @BindView(R.id.card_store_tv)
    TextView cardStoreTv;
    @BindView(R.id.card_num_tv)
    TextView cardNumTv;
    @BindView(R.id.card_phone_iv)
    ImageView cardPhoneIv;
    @BindView(R.id.card_phone_tv)
    TextView cardPhoneTv;
    @BindView(R.id.card_phone_lay)
    RelativeLayout cardPhoneLay;
    @BindView(R.id.card_smhint_tv)
    TextView cardSmhintTv;
    @BindView(R.id.card_sm_tv)
    TextView cardSmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the annotated fields can be looked up
        // in it.
        setContentView(R.layout.carddetailactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData(){
        mCardId = getIntent().getStringExtra("cardId");
        requestDetail(true);
    }

    /**
     * With no network a toast is shown and nothing is requested, so no loading dialog is opened
     * and none needs closing. The flag decides whether a dialog is shown and, through its captured
     * final copy, whether onFinished closes it.
     */
    private void requestDetail( final boolean showLoading){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.getRequestParams_MemberCardDetail(mCardId), new ResultDTOCallback() {

            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // Stored in the field before the views refresh so the click handlers use the
                    // same object; if parsing yields null, refreshDetail returns without touching
                    // the views.
                    memberCardDetail = ResultHelper.gsonToObj(resultDTO.result, MemberCardDetailDTO.class);
                    refreshDetail(memberCardDetail);
                }
            }

            @Override
            public void onFinished() {
                // Runs once the request ends, whatever its outcome, so the dialog closes even when
                // the result was invalid.
                if (showLoading) {
                    dismissLoadingDialog();
                }
            }

        });
    }

    public void refreshDetail(MemberCardDetailDTO detail) {
        if (detail == null){
            return;
        }
        // The balance is appended by string concatenation to the label text from the order_money_
        // resource.
        cardYeTv.setText(getString(R.string.order_money_)+detail.balance);
        cardStoreTv.setText(detail.openShopName);
        cardNumTv.setText(detail.cardNo);
        cardPhoneTv.setText(detail.sellerTel);
        cardSmTv.setText(detail.cardDesc);
        nameTv.setText(detail.sellerName);
        levTv.setText(detail.typeName);
    }

    @OnClick({R.id.card_phone_lay, R.id.card_ye_lay})
    public void onClick(View view){
        // the detail has not been loaded yet
        if (memberCardDetail == null){
            return;
        }
        switch (view.getId()){
            case R.id.card_ye_lay:
                // The balance is turned into a string with +"" so the next screen can show it
                // without another detail request.
                CardYeActivity.show(this , mCardId , memberCardDetail.balance+"");
                break;
            case R.id.card_phone_lay:
                IntentManager.tel(this , memberCardDetail.sellerTel);
                break;
        }
    }
}
