/*
 * Shows one order's detail screen: it reads an order number from the launching Intent, posts an
 * order-info request and fills the bound views from the returned OrderDetailV2DTO. bindOrder first
 * hides the bottom bar, status block, paid marker and optional rows, then reveals and labels them
 * by order status and by whether the order type is YUESAO or an ordinary shop order. The text
 * written to the two bottom buttons doubles as their state: onClick compares it with string
 * resources to choose cancel, call, book, pay, pay balance, use or review. Cancelling and paying
 * go through one OrderHelper created at start.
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
import com.selrinix.data.OrderDetailV2DTO;
import com.selrinix.data.OrderItemStatusDTO;
import com.selrinix.defineview.ChoosePayTypePopup;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.DateHelper;
import com.selrinix.util.IntentManager;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.OrderHelper;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.statusdetail_tv)
    TextView statusdetailTv;
    @BindView(R.id.money_iv)
    ImageView moneyIv;
    @BindView(R.id.status_lay)
    LinearLayout statusLay;
    @BindView(R.id.ys_waitend_tv)
    TextView ysWaitendTv;
    @BindView(R.id.ys_waitend_lay)
    RelativeLayout ysWaitendLay;
    @BindView(R.id.ys_paypre_hint_tv)
    TextView ysPaypreHintTv;
    @BindView(R.id.ys_paypre_tv)
    TextView ysPaypreTv;
    @BindView(R.id.ys_totalprice_tv)
    TextView ysTotalpriceTv;
    @BindView(R.id.yss_iv)
    ImageView yssIv;
    @BindView(R.id.yss_name_tv)
    TextView yssNameTv;
    @BindView(R.id.yss_gg_tv)
    TextView yssGgTv;
    @BindView(R.id.ys_lay)
    LinearLayout ysLay;
    @BindView(R.id.storename_tv)
    TextView storenameTv;
    @BindView(R.id.serviceitem_lay)
    LinearLayout serviceitemLay;
    @BindView(R.id.zk_card_tv)
    TextView zkCardTv;
    @BindView(R.id.zk_cardsum_tv)
    TextView zkCardsumTv;
    @BindView(R.id.card_iv)
    ImageView cardIv;
    @BindView(R.id.zk_hongbao_tv)
    TextView zkHongbaoTv;
    @BindView(R.id.zk_hongbaosum_tv)
    TextView zkHongbaosumTv;
    @BindView(R.id.hongbao_iv)
    ImageView hongbaoIv;
    @BindView(R.id.zk_hongbaohint_tv)
    TextView zkHongbaohintTv;
    @BindView(R.id.realprice_hint_tv)
    TextView realpriceHintTv;
    @BindView(R.id.realprice_tv)
    TextView realpriceTv;
    @BindView(R.id.totalprice_hint_tv)
    TextView totalpriceHintTv;
    @BindView(R.id.totalprice_tv)
    TextView totalpriceTv;
    @BindView(R.id.service_lay)
    LinearLayout serviceLay;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.order_createtime_tv)
    TextView orderCreatetimeTv;
    @BindView(R.id.order_placetime_tv)
    TextView orderPlacetimeTv;
    @BindView(R.id.order_placetime_lay)
    LinearLayout orderPlacetimeLay;
    @BindView(R.id.order_placeperson_tv)
    TextView orderPlacepersonTv;
    @BindView(R.id.order_contactphone_tv)
    TextView orderContactphoneTv;
    @BindView(R.id.order_remark_tv)
    TextView orderRemarkTv;
    @BindView(R.id.pay_wk_tv)
    TextView payWkTv;
    @BindView(R.id.order_payway3_tv)
    TextView orderPayway3Tv;
    @BindView(R.id.payway_lay)
    LinearLayout paywayLay;
    @BindView(R.id.payed_tv)
    TextView payedTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottomLay;
    @BindView(R.id.order_serviceaddress_tv)
    TextView orderServiceaddressTv;
    @BindView(R.id.root_lay)
    LinearLayout rootLay;

    /**
     * Last order parsed from the server; assigned in the load callback just before bindOrder, and
     * read later by the click handlers and the balance popup.
     */
    OrderDetailV2DTO orderDetail;

    /**
     * Starts the screen for an order number without the isXuyue extra, so it is read as false.
     */
    public static void show(Context context, String OrderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("OrderNo", OrderNo);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, but also passes isXuyue, which is later handed to the
     * helper's PayHelper through setXuyue.
     */
    public static void show(Context context, String OrderNo, boolean isXuyue) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("OrderNo", OrderNo);
        intent.putExtra("isXuyue", isXuyue);
        context.startActivity(intent);
    }

    /**
     * Order number taken from the "OrderNo" extra and sent with every order-info request.
     */
    public String mOrderNo;
    OrderHelper orderHelper;
    /**
     * Rebuilt on each bindOrder with the current overPrice, and shared by both payment buttons,
     * each of which sets its own listener right before showing it.
     */
    ChoosePayTypePopup payTypePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so the views already exist when
        // the base class's onCreate runs.
        setContentView(R.layout.orderdetailactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Despite its name, this call reads the extras, creates the OrderHelper and starts the
        // first load with a loading dialog.
        hideLoadingDialog();
    }

    boolean xuyue;

    /**
     * Must run after the views are bound, because the load ends in bindOrder writing to them; the
     * extras are read first since setXuyue needs the isXuyue value.
     */
    private void hideLoadingDialog() {
        mOrderNo = getIntent().getStringExtra("OrderNo");
        xuyue = getIntent().getBooleanExtra("isXuyue", false);
        orderHelper = new OrderHelper(this);
        // Both PayHelper flags are set here, before any payment can start from the buttons.
        orderHelper.mPayHelper.setNeedCloseActivity(true);
        orderHelper.mPayHelper.setXuyue(xuyue);
        loadOrder(true);
    }

    /**
     * Fetches the order and rebinds it; showLoading decides both whether a dialog is shown and
     * whether onFinished dismisses it, so the two stay paired.
     */
    private void loadOrder(final boolean showLoading) {
        // With no network only a toast is shown: no dialog, no request, and the views keep
        // whatever they showed before.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.postRequestParams_OrderInfo(mOrderNo), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // An invalid result is ignored and the previous bind stays on screen; onFinished
                // still closes the dialog.
                if (ResultHelper.isValid(resultDTO)) {
                    orderDetail = ResultHelper.gsonToObj(resultDTO.result, OrderDetailV2DTO.class);
                    bindOrder(orderDetail);
                }
            }

            @Override
            public void onFinished() {
                if (showLoading) {
                    dismissLoadingDialog();
                }
            }
        });

    }

    /**
     * A null dto returns early. Otherwise status and type, and payStrategy for YUESAO orders, have
     * equals called on them, so they must be non-null.
     */
    private void bindOrder(OrderDetailV2DTO dto) {
        if (dto == null) {
            return;
        }
        // Reads orderDetail rather than dto; on the load path both are the same object.
        payTypePopup = new ChoosePayTypePopup(this, rootLay, getString(R.string.order_money_) + PayHelper.getHsPrice(orderDetail.overPrice), 0);
        orderNoTv.setText(dto.orderNo);
        orderCreatetimeTv.setText(DateHelper.getTextByLong(dto.createdTime, "yyyy-MM-dd HH:mm:ss"));
        orderPlacetimeTv.setText(DateHelper.getTextByLong(dto.payTime, "yyyy-MM-dd HH:mm:ss"));
        orderPlacepersonTv.setText(dto.name);
        orderContactphoneTv.setText(UserUtils.getUser().phone);
        // Every optional section is hidden first so each status branch below only turns on what it
        // needs; the cancel label is reset as well because onClick picks its action from that
        // text.
        bottomLay.setVisibility(View.GONE);
        statusLay.setVisibility(View.GONE);
        payedTv.setVisibility(View.GONE);
        paywayLay.setVisibility(View.GONE);
        orderPlacetimeLay.setVisibility(View.GONE);
        cancelTv.setText(getString(R.string.cancelorder));
        if (!TextUtils.isEmpty(dto.payType)) {
            paywayLay.setVisibility(View.VISIBLE);
        }
        // The payment-type text is set even when payType is empty; the row is simply left hidden
        // then.
        orderPayway3Tv.setText(PayHelper.getTypeStr(this, dto.payType));
        String statusStr = "", statusDetailStr = "";
        // Status text set for CREATE and CANCEL/EXPIRED applies to both order types; the YUESAO
        // branch overwrites it for WAIT_USE and WAIT_TAIL. For CREATE the pay label embeds
        // overSecond formatted as remaining time.
        if (dto.status.equals("CREATE")) {
            statusStr = getString(R.string.orderdetail_status_step1);
            statusDetailStr = getString(R.string.order_status_dzf_hint);
            payTv.setText(String.format(getString(R.string.paynow_less), DateHelper.getTimeByLong(dto.overSecond)));
            bottomLay.setVisibility(View.VISIBLE);
            moneyIv.setImageResource(R.drawable.orderdetail_moneyiv);
            statusLay.setVisibility(View.VISIBLE);
        } else if (dto.status.equals("CANCEL") || dto.status.equals("EXPIRED")) {
            statusStr = getString(R.string.order_status_cancel);
            statusDetailStr = getString(R.string.order_status_cancel_hint);
            statusLay.setVisibility(View.VISIBLE);
        }
        if (dto.type.equals("YUESAO")) {//月嫂
            ysLay.setVisibility(View.VISIBLE);
            serviceLay.setVisibility(View.GONE);
            ysWaitendLay.setVisibility(View.GONE);
            // For DIVID orders the balance row is shown and the first price row is labelled as a
            // prepayment; otherwise the first row is labelled as the real price.
            if (dto.payStrategy.equals("DIVID")) {
                ysWaitendLay.setVisibility(View.VISIBLE);
                ysPaypreHintTv.setText(getString(R.string.order_paypre));
            } else {
                ysWaitendLay.setVisibility(View.GONE);
                ysPaypreHintTv.setText(getString(R.string.order_realprice));
            }
            // WAIT_USE labels the button service_ljyy, which onClick maps to the booking screen;
            // the cancel button is hidden.
            if (dto.status.equals("WAIT_USE")) {//待使用
                orderPlacetimeLay.setVisibility(View.VISIBLE);
                statusStr = getString(R.string.order_statusys_yyhint1);
                statusDetailStr = getString(R.string.order_statusys_yyhint2);
                payTv.setText(getString(R.string.service_ljyy));
                bottomLay.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.GONE);
                statusLay.setVisibility(View.VISIBLE);
                moneyIv.setImageResource(R.drawable.order_payed);
                statusTv.setTextColor(getResources().getColor(R.color.mygreen));
            } else if (dto.status.equals("WAIT_TAIL")) {//待支付尾款
                orderPlacetimeLay.setVisibility(View.VISIBLE);
                statusStr = getString(R.string.order_statusys_wkhint1);
                statusDetailStr = getString(R.string.order_statusys_wkhint2);
                payTv.setText(getString(R.string.order_status_payover));
                bottomLay.setVisibility(View.VISIBLE);
                moneyIv.setImageResource(R.drawable.orderdetail_moneyiv);
                cancelTv.setVisibility(View.GONE);
                statusLay.setVisibility(View.VISIBLE);
            } else if (dto.status.equals("PAY") || dto.status.equals("FINISH")) {//已支付或已完成
                orderPlacetimeLay.setVisibility(View.VISIBLE);
                payedTv.setVisibility(View.VISIBLE);
                moneyIv.setImageResource(R.drawable.order_payed);
                cancelTv.setVisibility(View.GONE);
                if (dto.status.equals("FINISH")) {
                    payTv.setText(getString(R.string.mineservice_pinjia));
                    bottomLay.setVisibility(View.VISIBLE);
                }
            }
            statusTv.setText(statusStr);
            statusdetailTv.setText(statusDetailStr);

            yssNameTv.setText(dto.serviceName);
            yssGgTv.setText(getString(R.string.order_gg) + dto.sku);
            ysTotalpriceTv.setText(getString(R.string.order_money_) + dto.oriPrice);
            // DIVID shows headPrice as the first amount, any other strategy shows price; tailPrice
            // is written either way but its row is visible only for DIVID.
            if (dto.payStrategy.equals("DIVID")) {
                ysPaypreTv.setText(getString(R.string.order_money_) + dto.headPrice);
            } else {
                ysPaypreTv.setText(getString(R.string.order_money_) + dto.price);
            }

            ysWaitendTv.setText(getString(R.string.order_money_) + dto.tailPrice);

            XImage.bind(yssIv, dto.serviceLogo);

        } else {//普通订单
            ysLay.setVisibility(View.GONE);
            serviceLay.setVisibility(View.VISIBLE);
            // Ordinary WAIT_USE relabels the cancel button to pay_contactmerchant, so onClick
            // dials the shop's telephone instead of cancelling, and the pay button to usenow.
            if (dto.status.equals("WAIT_USE")) {//待使用
                orderPlacetimeLay.setVisibility(View.VISIBLE);
                payedTv.setVisibility(View.VISIBLE);
                moneyIv.setImageResource(R.drawable.order_payed);
                bottomLay.setVisibility(View.VISIBLE);
                cancelTv.setText(getString(R.string.pay_contactmerchant));
                payTv.setText(getString(R.string.usenow));
            } else if (dto.status.equals("PAY") || dto.status.equals("FINISH")) {//已支付或已完成
                orderPlacetimeLay.setVisibility(View.VISIBLE);
                payedTv.setVisibility(View.VISIBLE);
                moneyIv.setImageResource(R.drawable.order_payed);
                // Only FINISH gets past this test, showing the review button with cancel hidden;
                // PAY keeps the bottom bar hidden.
                if (!dto.status.equals("PAY")) {
                    payTv.setText(getString(R.string.mineservice_pinjia));
                    cancelTv.setVisibility(View.GONE);
                    bottomLay.setVisibility(View.VISIBLE);
                }
            }
            statusTv.setText(statusStr);
            statusdetailTv.setText(statusDetailStr);

            storenameTv.setText(dto.shopName);
            List<OrderItemStatusDTO> orderItem = dto.orderItem;
            // Rows are rebuilt only when the list has items; clearing the container first keeps a
            // rebind from stacking duplicate rows.
            if (!ListUtil.isEmpty(orderItem)) {
                serviceitemLay.removeAllViewsInLayout();
                for (OrderItemStatusDTO item : orderItem) {
                    View view = LayoutInflater.from(this).inflate(R.layout.orderdetail_servicepart, null);
                    ImageView logoIv = view.findViewById(R.id.logo_iv);
                    TextView serviceNameTv = view.findViewById(R.id.servicename_tv);
                    TextView zkTv = view.findViewById(R.id.zk_tv);
                    TextView priceTv = view.findViewById(R.id.price_tv);
                    TextView oldPriceTv = view.findViewById(R.id.oldprice_tv);
                    TextView countTv = view.findViewById(R.id.count_tv);
                    XImage.bind(logoIv, item.serviceLogo);
                    serviceNameTv.setText(item.serviceName);
                    // Exact comparison with 1 hides the badge for undiscounted items, though its
                    // text is still filled. Example: a ratio of 0.85 becomes 8.5, passed to
                    // getHsPrice and followed by the zk_z suffix.
                    if (item.discountRatio == 1) {
                        zkTv.setVisibility(View.GONE);
                    } else {
                        zkTv.setVisibility(View.VISIBLE);
                    }
                    zkTv.setText(PayHelper.getHsPrice(item.discountRatio * 10) + getString(R.string.zk_z));
                    priceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(item.price));
                    oldPriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(item.oriPrice));
                    TextHelper.strike_thru(oldPriceTv);
                    countTv.setText("x" + item.totalCount);
                    serviceitemLay.addView(view);
                }
            }

            // The original total, the member card and coupon amounts (shown with a leading minus)
            // and the paid price are written as separate server values.
            totalpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(dto.oriPrice));

            zkCardsumTv.setText("-" + getString(R.string.order_money_) + PayHelper.getHsPrice(dto.memberCardPrice));
            zkHongbaosumTv.setText("-" + getString(R.string.order_money_) + PayHelper.getHsPrice(dto.couponPrice));
            realpriceTv.setText(getString(R.string.order_money_) + PayHelper.getHsPrice(dto.price));

            // couponRatio is scaled by 100 before formatting, so 0.2 is passed as 20 into the
            // hongbao_zhzx format.
            zkHongbaoTv.setText(String.format(getString(R.string.hongbao_zhzx), "" + PayHelper.getHsPrice(dto.couponRatio * 100)));
        }
    }

    /**
     * Each button's action comes from its current text as set in bindOrder, so editing those
     * string resources or labels changes which branch runs; orderDetail must already be loaded.
     */
    @OnClick({R.id.cancel_tv, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // An exact match with cancelorder cancels the order; an exact match with
                // pay_contactmerchant dials shopTel.
                if (cancelTv.getText().toString().equals(getString(R.string.cancelorder))) {
                    orderHelper.cancelOrder(true, orderDetail.orderNo);
                } else if (cancelTv.getText().toString().equals(getString(R.string.pay_contactmerchant))) {
                    IntentManager.tel(this, orderDetail.shopTel);
                }
                break;
            case R.id.pay_tv:
                // Tests run in order, exact matches first, then containment. The CREATE label is
                // built from paynow_less plus a remaining time, and this chain matches it by
                // containing order_status_paynow.
                if (payTv.getText().toString().equals(getString(R.string.service_ljyy))) {//立即预约
                    YsYuyueActivity.show(this, orderDetail.userServiceId + "", orderDetail.orderNo);
                } else if (payTv.getText().toString().equals(getString(R.string.order_status_payover))) {//订单结清
                    payTypePopup.setPayTypeListener(new ChoosePayTypePopup.PayTypeListener() {
                        @Override
                        public void choose(String type) {
                            // Pays the balance with the chosen type, passing overPrice as a
                            // string.
                            orderHelper.payWk(true, orderDetail.orderNo, type, orderDetail.overPrice + "");
                        }
                    });
                    payTypePopup.show();
                } else if (payTv.getText().toString().contains(getString(R.string.order_status_paynow))) {//立即支付
                    payTypePopup.setPayTypeListener(new ChoosePayTypePopup.PayTypeListener() {
                        @Override
                        public void choose(String type) {
                            // Confirms the unpaid order with the chosen type and the order's
                            // payStrategy.
                            orderHelper.confirmOrder(true, orderDetail.orderNo, type, orderDetail.payStrategy);
                        }
                    });
                    payTypePopup.show();
                } else if (payTv.getText().toString().contains(getString(R.string.service_ljyy))) {//立即预约
                    YsYuyueActivity.show(getContext(), orderDetail.userServiceId + "", orderDetail.orderNo);
                } else if (payTv.getText().toString().contains(getString(R.string.usenow))) {//立即使用
                    // Opens the order list filtered to WAIT_USE and closes this screen.
                    MineOrderActivity.show(getContext(), "WAIT_USE");
                    finish();
                } else if (payTv.getText().toString().contains(getString(R.string.mineservice_pinjia))) {//评价
                    // Opens the review screen for the order's userServiceId and closes this
                    // screen.
                    AppraiseActivity.show(getContext(), orderDetail.userServiceId + "");
                    finish();
                }
                break;
        }
    }
}
