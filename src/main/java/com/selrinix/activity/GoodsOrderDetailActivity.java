/*
 * Shows one mall order fetched by its number. onCreate reads the number from the launching intent
 * and requests the order detail. A valid response fills the price, address, shop and status views;
 * for SHIPPED or RECEIVED orders a second request then fetches express tracking before the loading
 * dialog closes. The bottom button's text decides what a tap does: a pay label opens the pay-type
 * popup, whose choice goes to GoodsOrderHelper.confirmOrder, and the confirm-receipt label calls
 * receiveOrder. orderDetail, wlDetail and payTypePopup are shared by the loaders and the click
 * handler, stay null until their responses arrive, and a FreshGoodsOrderEvent reloads them.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.MallOrderDetailBO;
import com.selrinix.data.WlDetail;
import com.selrinix.data.WlItem;
import com.selrinix.defineview.ChoosePayTypePopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.HbGoodsLay;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshGoodsOrderEvent;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.DateHelper;
import com.selrinix.util.GoodsOrderHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.XImage;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 物品订单详情
 */
public class GoodsOrderDetailActivity extends BaseActivity {
    /**
     * Set from the "OrderNo" extra in init and sent with both the detail request and the express
     * request.
     */
    String orderNo;
    /**
     * Last parsed detail, or null until the first valid response; onClick ignores pay and tracking
     * taps while it is null.
     */
    MallOrderDetailBO orderDetail;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.statusdetail_tv)
    TextView mStatusdetailTv;
    @BindView(R.id.status_lay)
    LinearLayout mStatusLay;
    @BindView(R.id.receivename_tv)
    TextView mReceivenameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;

    @BindView(R.id.totalprice_tv)
    TextView mTotalpriceTv;
    @BindView(R.id.postprice_tv)
    TextView mPostpriceTv;
    @BindView(R.id.realprice_tv)
    TextView mRealpriceTv;
    @BindView(R.id.order_no_tv)
    TextView mOrderNoTv;
    @BindView(R.id.order_payway3_tv)
    TextView mOrderPayway3Tv;
    @BindView(R.id.payway_lay)
    LinearLayout mPaywayLay;
    @BindView(R.id.order_createtime_tv)
    TextView mOrderCreatetimeTv;
    @BindView(R.id.order_placetime_tv)
    TextView mOrderPlacetimeTv;
    @BindView(R.id.order_placetime_lay)
    LinearLayout mOrderPlacetimeLay;
    @BindView(R.id.contact_tv)
    TextView mContactTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.goods_hbzk_tv)
    TextView mGoodsHbzkTv;
    @BindView(R.id.bottom_lay)
    RelativeLayout mBottomLay;
    @BindView(R.id.remark_lay)
    RelativeLayout mRemarkLay;
    @BindView(R.id.hbgoods_lay)
    HbGoodsLay mHbGoodsLay;
    @BindView(R.id.wl_tv)
    TextView mWlTv;
    @BindView(R.id.wltime_tv)
    TextView mWltimeTv;
    @BindView(R.id.wl_lay)
    RelativeLayout mWlLay;
    @BindView(R.id.root_lay)
    LinearLayout mRootLay;
    @BindView(R.id.shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.shopname_tv)
    TextView mShopnameTv;

    /**
     * Rebuilt on every showOrderDetail so its header carries the current order price; it is only
     * created when a non-null detail arrives, which is also when orderDetail becomes non-null.
     */
    ChoosePayTypePopup payTypePopup;
    /**
     * Filled only by loadExpressInfo, which runs just for SHIPPED or RECEIVED orders, so for other
     * statuses it stays null and the tracking row does nothing.
     */
    WlDetail wlDetail;

    GoodsOrderHelper orderHelper;


    /**
     * NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP closes any activities
     * above an existing instance of it in the task instead of stacking another copy.
     */
    public static void show(Context context, String orderNo) {
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        intent.putExtra("OrderNo", orderNo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.goodsorderdetailactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registers this screen so a FreshGoodsOrderEvent is delivered to onEventMainThread.
        EventBusManager.register(this);
        // Pushed onto ActivityManager's stack and popped in onDestroy, so pop-all calls made from
        // other screens can close it.
        ActivityManager.pushActivity(this);
        init();
    }

    private void init() {
        orderNo = getIntent().getStringExtra("OrderNo");
        orderHelper=new GoodsOrderHelper(this);
        orderHelper.mPayHelper.setNeedCloseActivity(true);
        loadOrderDetail(true);
    }


    /**
     * With no network only a toast is shown, no request is sent, and any detail already on screen
     * stays. Each path after showLoadingDialog ends in a dismiss: it runs directly for an invalid
     * result, an error or a status without tracking, and otherwise in the express request's
     * onFinished. For example, with status "SHIPPED" the dialog stays up until the tracking
     * request finishes.
     */
    private void loadOrderDetail(final boolean bShowDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (bShowDialog) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallOrderDetail(orderNo), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {
                    orderDetail = ResultHelper.gsonToObj(result.result, MallOrderDetailBO.class);
                    showOrderDetail(orderDetail);
                    // If parsing gives null, showOrderDetail leaves the views unchanged and this
                    // branch closes the dialog without fetching tracking.
                    if(orderDetail!=null&&(orderDetail.status.equals("SHIPPED") || orderDetail.status.equals(("RECEIVED")))) {
                        loadExpressInfo();
                    }else{
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }

            // Left empty because each branch above dismisses the dialog itself, which lets the
            // dialog stay up across the chained express request.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A null detail leaves every view as it was. Each price goes through PayHelper.getHsPrice and
     * gets the currency prefix; the bonus deduction also gets a leading minus sign.
     */
    private void showOrderDetail(MallOrderDetailBO detail) {
        if(detail!=null){
            // The popup header shows the order total, so it is recreated each time the detail is
            // refreshed.
            payTypePopup=new ChoosePayTypePopup(this, mRootLay, getString(R.string.order_money_) + PayHelper.getHsPrice(detail.orderPrice),0);
            mHbGoodsLay.refreshLay(detail.items);
            if (!TextUtils.isEmpty(detail.remarks)) {
                mRemarkTv.setText(getString(R.string.remark_colon) + detail.remarks);
                mRemarkLay.setVisibility(View.VISIBLE);
            } else {
                mRemarkLay.setVisibility(View.GONE);
            }
            XImage.bind(mShopLogo, detail.supplierLogo);
            mShopnameTv.setText(detail.supplierName);
            mTotalpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(detail.productPrice));
            mPostpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(detail.expressPrice));
            mGoodsHbzkTv.setText("-" + getString(R.string.order_money_) + PayHelper.getHsPrice(detail.bonusCost));
            mRealpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(detail.orderPrice));
            mOrderNoTv.setText(detail.orderNo);
            mOrderPayway3Tv.setText(PayHelper.getTypeStr(this, detail.headPayType));
            // Date reads createdTime as epoch milliseconds.
            mOrderCreatetimeTv.setText(DateHelper.getTextByDate(new Date(detail.createdTime), "yyyy-MM-dd HH:mm:ss"));

            mReceivenameTv.setText(getString(R.string.receiveperson) + detail.expressName);
            mPhoneTv.setText(detail.expressPhone);
            mAddressTv.setText(getString(R.string.receiveaddress) + detail.expressProvince + "-" + detail.expressCity + "-" + detail.expressArea + " " + detail.expressAddress);
            //状态
            mPayTv.setVisibility(View.VISIBLE);
            // CREATE shows the pay button with a countdown. PAY hides the button, and SHIPPED
            // relabels it as confirm-receipt. RECEIVED and EXPIRED hide the whole bottom bar. Any
            // other status leaves the status views as they were, with the button left visible.
            if (detail.status.equals("CREATE")) {
                mStatusTv.setText(getString(R.string.goodsorderdetail_waitpay));
                mStatusdetailTv.setText(getString(R.string.goodsorderdetail_waitpay_detail));
                mStatusIv.setImageResource(R.drawable.orderdetail_moneyiv);
                // The remaining payment time is expiredTime minus the current time, in
                // milliseconds. For example, 90000 ms left passes 90 seconds to getTimeByLong, and
                // the label becomes the pay-now text followed by the formatted time in brackets.
                // The text is worked out once per load and does not tick down.
                Long Timedifference = detail.expiredTime - new Date().getTime();
                if (Timedifference > 1000) {
                    String timestr = DateHelper.getTimeByLong(Timedifference / 1000);
                    String paybtnStr = getString(R.string.order_status_paynow) + "(" + String.format(getString(R.string.order_paycountdowntime), timestr) + ")";
                    mPayTv.setText(paybtnStr);
                } else {
                    mPayTv.setText(getString(R.string.order_status_paynow));
                }

                mBottomLay.setVisibility(View.VISIBLE);

            } else if (detail.status.equals("PAY") || detail.status.equals("SHIPPED")) {
                mStatusTv.setText(getString(R.string.goodsorderdetail_waitreceive));
                mStatusdetailTv.setText(getString(R.string.goodsorderdetail_waitreceive_detail));
                mStatusIv.setImageResource(R.drawable.goods_waitreceive);
                mBottomLay.setVisibility(View.VISIBLE);
                if (detail.status.equals("PAY")) {
                    mPayTv.setVisibility(View.GONE);
                } else {
                    // onClick compares the button text against this exact string to choose
                    // confirm-receipt.
                    mPayTv.setText(getString(R.string.surereceive2));
                    mPayTv.setVisibility(View.VISIBLE);
                }
            } else if (detail.status.equals("RECEIVED")) {
                mStatusTv.setText(getString(R.string.goodsorderdetail_alreadyfinish));
                mStatusdetailTv.setText(getString(R.string.goodsorderdetail_alreadyfinish_detail));
                mStatusIv.setImageResource(R.drawable.goods_finish);
                mBottomLay.setVisibility(View.GONE);
            } else if (detail.status.equals("EXPIRED")) {
                mStatusTv.setText(getString(R.string.goodsorderdetail_expired));
                mStatusdetailTv.setText(getString(R.string.goodsorderdetail_expired_detail));
                mStatusIv.setImageResource(R.drawable.orderdetail_moneyiv);
                mBottomLay.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Called only from the success path of loadOrderDetail. It closes the loading dialog from
     * onFinished rather than onSuccess, so the dialog is also cleared when the result is invalid.
     */
    private void loadExpressInfo() {
        HttpHelper.httpPost(HttpHelper.postRequestParams_ExpressInfo(orderNo), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {
                    wlDetail = ResultHelper.gsonToObj(result.result, WlDetail.class);
                    showExpressInfo();
                }
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Returns early when there is no tracking data, leaving the row as it was. Otherwise it
     * reverses the list in place and shows the first entry. For example, server data [A, B, C]
     * becomes [C, B, A] and the row shows C. Because the reversal changes wlDetail.data itself,
     * WlDetailActivity later receives the reversed order.
     */
    private void showExpressInfo() {

        if (wlDetail == null || ListUtil.isEmpty(wlDetail.data))
            return;
        mWlLay.setVisibility(View.VISIBLE);
        List<WlItem> list = wlDetail.data;
        if (!ListUtil.isEmpty(list)) {
            Collections.reverse(list);
            mWlTv.setText(list.get(0).context);
            mWltimeTv.setText(list.get(0).time);
        } else {
            mWlTv.setText(wlDetail.reason);
            mWltimeTv.setText("");
        }
    }

    /**
     * ButterKnife sends taps on the contact text, the pay button and the tracking row here.
     */
    @OnClick({R.id.contact_tv, R.id.pay_tv, R.id.wl_lay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_tv:
                // Opens dialling for the customer-service number held in the string resource.
                IntentManager.tel(this, getString(R.string.servicecustemservice));
                break;
            case R.id.pay_tv:
                if (orderDetail == null)
                    return;
                // The mode comes from the button's label. A contains check is used so the pay
                // label still matches with its countdown suffix, while confirm-receipt must match
                // exactly.
                if (mPayTv.getText().toString().contains(getString(R.string.order_status_paynow))) {
                    // The listener is set again on every tap; the chosen pay type goes with the
                    // order number to confirmOrder.
                    payTypePopup.setPayTypeListener(new ChoosePayTypePopup.PayTypeListener() {
                        @Override
                        public void choose(String type) {
                            orderHelper.confirmOrder(true,orderDetail.orderNo,type,false);
                        }
                    });
                    payTypePopup.show();
                } else if (mPayTv.getText().toString().equals(getString(R.string.surereceive2))) {
                    orderHelper.receiveOrder(true,orderDetail.orderNo);
                }
                break;
            case R.id.wl_lay:
                // Both the tracking data and the order's items are passed to WlDetailActivity, so
                // the tap is ignored until both are loaded.
                if (wlDetail == null || orderDetail == null)
                    return;
                WlDetailActivity.show(getContext(), wlDetail, orderDetail.items);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityManager's stack, matching the push in onCreate.
        ActivityManager.popActivity(this);
    }

    /**
     * Any FreshGoodsOrderEvent reloads the detail with the dialog shown, and fetches tracking
     * again when the new status needs it.
     */
    public void onEventMainThread(FreshGoodsOrderEvent event) {
        loadOrderDetail(true);
    }

}
