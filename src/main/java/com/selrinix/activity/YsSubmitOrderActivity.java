/*
 * Order-confirmation screen for a service, opened through show() with the service and the chosen
 * package values. initData reads those extras and fills the service, shop and user views. It
 * derives the full price from the SKU and the deposit and balance from the head-pay ratio. Two
 * mutually exclusive check images choose full payment or a deposit, and refreshPrice redraws the
 * totals for the current choice. Tapping buy creates the order on the server and then confirms it.
 * The confirmation uses the pay strategy from the selection, and its payment info is handed to
 * PayHelper. Updated-user events re-run refreshUserInfo.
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
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.CreateOrderDTO;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.data.User;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.CommonConstant;
import com.selrinix.util.DateHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.SkuHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

import java.util.Date;

public class YsSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.user_lay)
    RelativeLayout userLay;
    @BindView(R.id.service_iv)
    ImageView serviceIv;
    @BindView(R.id.servicename_tv)
    TextView servicenameTv;
    @BindView(R.id.qefk_tv)
    TextView qefkTv;
    @BindView(R.id.qefk_checkiv)
    ImageView qefkCheckiv;
    @BindView(R.id.bfyf_tv)
    TextView bfyfTv;
    @BindView(R.id.bfyf_detail1_tv)
    TextView bfyfDetail1Tv;
    @BindView(R.id.bfyf_detail2_tv)
    TextView bfyfDetail2Tv;
    @BindView(R.id.bfyf_lay)
    RelativeLayout bfyfLay;
    @BindView(R.id.bfyf_checkiv)
    ImageView bfyfCheckiv;
    @BindView(R.id.service_gg_tv)
    TextView serviceGgTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.des_sum_tv)
    TextView desSumTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.userphone_tv)
    TextView userphoneTv;
    @BindView(R.id.ycq_tv)
    TextView ycqTv;
    @BindView(R.id.ycqhint_tv)
    TextView ycqhintTv;
    /**
     * Filled from the intent extras in initData and read by every later price calculation and
     * request, so initData must run before any of them.
     */
    ServiceDetailDTO serviceDetail;
    /**
     * babyCount, days and serviceCount default to -1 when their extras are missing, and
     * submitOrder sends -1 as an empty string.
     */
    int babyCount;
    int days;
    int serviceCount;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.storename_tv)
    TextView storenameTv;
    /**
     * Created in initData and later given the payment info returned by the confirm request.
     */
    PayHelper payHelper;
    /**
     * Set only after a valid order-create response, and payOrder reads its orderNo, so payment can
     * only follow a successful create.
     */
    CreateOrderDTO createOrder;

    /**
     * Rewritten in payOrder from the check state: ALL for full payment, DIVID for deposit.
     */
    String payStrategy="ALL";
    /**
     * ALI is the only pay type the shown code ever sends.
     */
    String payType="ALI";

    @BindView(R.id.order_payway_tv)
    TextView orderPaywayTv;
    @BindView(R.id.order_mx_tv)
    TextView orderMxTv;
    @BindView(R.id.order_payway_ali_tv)
    TextView orderPaywayAliTv;
    @BindView(R.id.order_servicename_tv)
    TextView orderServicenameTv;
    @BindView(R.id.order_gg_tv)
    TextView orderGgTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.payway2_tv)
    TextView payway2Tv;
    @BindView(R.id.ycq_lay)
    LinearLayout ycqLay;
    @BindView(R.id.price_lay)
    LinearLayout priceLay;

    /**
     * All values travel as intent extras, so ServiceDetailDTO must be Serializable, matching the
     * getSerializableExtra cast in initData.
     */
    public static void show(Context context, ServiceDetailDTO lServiceDetailDTO, int babyCount, int days, int serviceCount) {
        Intent intent = new Intent(context, YsSubmitOrderActivity.class);
        intent.putExtra("ServiceDetail", lServiceDetailDTO);
        intent.putExtra("babyCount", babyCount);
        intent.putExtra("days", days);
        intent.putExtra("serviceCount", serviceCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yssubmitorderactivity);
        super.onCreate(savedInstanceState);
        ActivityManager.pushActivity(this);
        // Registration makes onEventMainThread receive UpdateUserEvent posts, so the user section
        // refreshes after the profile is edited elsewhere.
        EventBusManager.register(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.popActivity(this);
    }

    /**
     * It shows the real name, or a placeholder when it is empty, plus the phone number and a
     * birth-date line. The date chosen depends on birthType.
     */
    private void refreshUserInfo() {
        User user = UserUtils.getUser();
        String realName = user.realName;
        if (TextUtils.isEmpty(realName)) {
            realName = getString(R.string.nosetname);
        }
        usernameTv.setText(realName);
        userphoneTv.setText(user.phone);
        String yuchanqi="";
        String fmy ="";
        // birthType is turned into a String to compare with the constants. If it matches neither
        // YES nor NO, both the date and its label stay empty.
        if(String.valueOf(user.birthType).equals(CommonConstant.YES)){
            fmy= getString(R.string.setstatus_bbsr_set);
            yuchanqi = DateHelper.getTextByDate(new Date(user.realBirthDate), "yyyy-MM-dd");
        }else if  (String.valueOf(user.birthType).equals(CommonConstant.NO)  ) {
            fmy = getString(R.string.edituser_ycq);
            yuchanqi = DateHelper.getTextByDate(new Date(user.expectedBirthDate), "yyyy-MM-dd");
        }
        ycqTv.setText(yuchanqi);
        ycqhintTv.setText(fmy);
    }

    public void onEventMainThread(final UpdateUserEvent event) {
        refreshUserInfo();
    }

    private void initData() {
        serviceDetail = (ServiceDetailDTO) getIntent().getSerializableExtra("ServiceDetail");
        babyCount = getIntent().getIntExtra("babyCount", -1);
        days = getIntent().getIntExtra("days", -1);
        serviceCount = getIntent().getIntExtra("serviceCount", -1);
        payHelper = new PayHelper(this);

        //用户信息
        refreshUserInfo();

        // Full payment is the default choice, and refreshPrice reads this selection state to
        // decide which amount to show.
        qefkCheckiv.setSelected(true);
        bfyfCheckiv.setSelected(false);

        //套餐
        String baby = babyCount == 1 ? (getString(R.string.goods_dbt) + ",") : (getString(R.string.goods_sbt) + ",");
        String serviceGg = baby + days + getString(R.string.day2);
        orderGgTv.setText(getString(R.string.order_gg) + serviceGg);
        serviceGgTv.setText(getString(R.string.order_gg) + serviceGg);

        servicenameTv.setText(serviceDetail.name);
        // The SKU price comes back as a String and is later passed to Double.parseDouble, so it
        // must be a parseable number.
        String price = SkuHelper.getPrice(serviceDetail.sku, babyCount, "" + days);
        servicePriceTv.setText("" + price);
        qefkTv.setText(getString(R.string.ys_qefk) + getString(R.string.order_money_) + price);

        orderCountTv.setText("x1");

        storenameTv.setText(serviceDetail.shop.name);
        XImage.bind(logoIv, serviceDetail.shop.logo);
        XImage.bind(serviceIv, serviceDetail.logo);

        // Deposit = price × headPayRadio. For example, a price of 1000 with a ratio of 0.3 gives a
        // 300 deposit and a 700 balance. Both are formatted by PayHelper.getHsPrice.
        Double headPay = Double.parseDouble(price) * serviceDetail.headPayRadio; //定金
        bfyfTv.setText(getString(R.string.order_bfyf_money) + PayHelper.getHsPrice(headPay));
        String tailPay = PayHelper.getHsPrice(Double.parseDouble(price) - headPay);//尾款
        /*$1尾款 $2日期*/
        String hint = String.format(getString(R.string.wk_hint), "" + tailPay, serviceDetail.tailPayTimeDesc);
        bfyfDetail1Tv.setText(hint);
        // For services that only allow full payment, the deposit row is hidden, and the default
        // full-payment selection stays in force.
        if (serviceDetail.payStrategy.equals("ALL")) {
            bfyfLay.setVisibility(View.GONE);
        }
        //价格
        refreshPrice();
    }

    /**
     * The price is recomputed from the SKU each time. The same amount goes to all four price
     * views: the full price when full payment is selected, otherwise the formatted deposit.
     */
    private void refreshPrice() {
        String price = SkuHelper.getPrice(serviceDetail.sku, babyCount, "" + days);
        if (qefkCheckiv.isSelected()) {
            orderPriceTv.setText(getString(R.string.order_money_) + price);
            priceTv.setText(getString(R.string.order_money_) + price);
            desTv.setText(getString(R.string.order) + getString(R.string.order_money_) + price);
            desSumTv.setText(getString(R.string.order_status_dzf) + getString(R.string.order_money_) + price);
        } else {
            String headPay = PayHelper.getHsPrice(Double.parseDouble(price) * serviceDetail.headPayRadio); //定金
            orderPriceTv.setText(getString(R.string.order_money_) + headPay);
            priceTv.setText(getString(R.string.order_money_) + headPay);
            desTv.setText(getString(R.string.order) + getString(R.string.order_money_) + headPay);
            desSumTv.setText(getString(R.string.order_status_dzf) + getString(R.string.order_money_) + headPay);
        }
        // The service name is suffixed with the chosen payment method in parentheses.
        String payway = qefkCheckiv.isSelected() ? getString(R.string.pay_qefk) : getString(R.string.pay_fqfk);
        orderServicenameTv.setText(serviceDetail.name + "(" + payway + ")");
    }

    @OnClick({R.id.user_lay, R.id.qefk_checkiv, R.id.bfyf_checkiv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_lay:
                //编辑用户信息
                if (UserUtils.judgeLogin(this)) {
                    EditUserActivity.show(this);
                }
                break;

            // The two check images act like radio buttons. Tapping the one already selected
            // changes nothing, but the totals are redrawn either way.
            case R.id.qefk_checkiv:
                if (!qefkCheckiv.isSelected()) {
                    qefkCheckiv.setSelected(true);
                    bfyfCheckiv.setSelected(false);
                }
                refreshPrice();
                break;
            case R.id.bfyf_checkiv:
                if (!bfyfCheckiv.isSelected()) {
                    qefkCheckiv.setSelected(false);
                    bfyfCheckiv.setSelected(true);
                }
                refreshPrice();
                break;
            case R.id.buy_tv:
                //立即购买
                submitOrder(true);
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(final boolean showDialog) {
        // It stops with a toast when offline, before any dialog is shown, so no dialog is left
        // open.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }


        if (showDialog) {
            showLoadingDialog();
        }
        // Missing extras, which hold -1, are sent as empty strings rather than as "-1".
        String lbabyCount = babyCount == -1 ? "" : String.valueOf(babyCount);
        String ldays = days == -1 ? "" : String.valueOf(days);
        String lserviceCount = serviceCount == -1 ? "" : String.valueOf(serviceCount);
        HttpHelper.httpPost(
                HttpHelper.getRequestParams_OrderCreate("" + serviceDetail.id, lbabyCount, ldays, "" + serviceDetail.shop.id, lserviceCount),
                new ResultDTOCallback() {
                    // Set when onSuccess closes the dialog. If onFinished runs after onSuccess, it
                    // then skips its own dismissal instead of closing the dialog that payOrder has
                    // just opened.
                    boolean dialogClosed;

                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if (showDialog) {
                            dismissLoadingDialog();
                            dialogClosed = true;
                        }
                        if (ResultHelper.isValid(resultDTO)) {
                            createOrder = ResultHelper.gsonToObj(resultDTO.result, CreateOrderDTO.class);
                            if (createOrder != null) {
                                // The shop phone is copied onto the created order before payment
                                // starts.
                                createOrder.tel = serviceDetail.shop.tel;
                                // Payment starts only for a valid, parseable create response. Any
                                // other response just ends with the dialog closed.
                                payOrder(true);
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (showDialog && !dialogClosed) {
                            dismissLoadingDialog();
                        }
                    }
                }
        );
    }

    /**
     * 支付订单
     */
    private void payOrder(final boolean showDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }

        if (showDialog) {
            showLoadingDialog();
        }
        // The strategy is taken from the check state at payment time, not from the service's
        // allowed strategy.
        payStrategy = qefkCheckiv.isSelected() ? "ALL" : "DIVID";
        // The order number comes from the create response. Passing createOrder before a successful
        // create would fail here.
        HttpHelper.httpPost(HttpHelper.postRequestParams_ConfirmOrder(createOrder.orderNo, payType, payStrategy, ""), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    OrderToPayInfoDTO payInfoDTO = ResultHelper.gsonToObj(resultDTO.result, OrderToPayInfoDTO.class);

                    if (payInfoDTO != null) {
                        payHelper.setOrderToPayInfoDTO(payInfoDTO);
                        // PayHelper is told to close this activity and given the payment info
                        // before pay() is called.
                        payHelper.setNeedCloseActivity(true);
                        payHelper.pay(YsSubmitOrderActivity.this, payInfoDTO);
                    }
                }
            }

            @Override
            public void onFinished() {
                // Unlike the create request, this dialog is always closed in onFinished, since
                // nothing is opened after payment starts.
                if (showDialog) {
                    dismissLoadingDialog();
                }
            }
        });
    }

}
