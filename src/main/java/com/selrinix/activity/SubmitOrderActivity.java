/*
 * Shows a checkout screen for one service passed in through the intent, lets the user change the
 * quantity, fetches server-calculated prices for each quantity, and then creates, confirms and
 * pays for an order. onCreate binds the views, then loadServiceDetail fills the fixed parts and
 * calls calculatePrice, whose callback hands a CalPrice to showPrice. Pressing buy runs
 * submitOrder, which stores the created order in createdOrder and only then calls confirmAndPay.
 * confirmAndPay needs that order number and passes the payment info to the PayHelper built in
 * loadServiceDetail. The quantity exists only as the text of countTv, which both the counter
 * buttons and the request builders read.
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
import com.selrinix.data.CalPrice;
import com.selrinix.data.CreateOrderDTO;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.data.ServiceDetailDTO;
import com.selrinix.data.Shop;
import com.selrinix.data.User;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.util.ActivityManager;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.PayHelper;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.TextHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.util.XImage;

public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle top;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.userphone_tv)
    TextView userphoneTv;
    @BindView(R.id.lev_tv)
    TextView levTv;
    @BindView(R.id.storename_tv)
    TextView storenameTv;
    @BindView(R.id.service_iv)
    ImageView serviceIv;
    @BindView(R.id.servicename_tv)
    TextView servicenameTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.oldprice_tv)
    TextView oldpriceTv;
    @BindView(R.id.minus_iv)
    ImageView minusIv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.plus_iv)
    ImageView plusIv;
    @BindView(R.id.order_mx_tv)
    TextView orderMxTv;
    @BindView(R.id.order_servicename_tv)
    TextView orderServicenameTv;
    @BindView(R.id.order_zk_tv)
    TextView orderZkTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;
    @BindView(R.id.card_iv)
    ImageView cardIv;
    @BindView(R.id.zk_card_tv)
    TextView zkCardTv;
    @BindView(R.id.zk_cardsum_tv)
    TextView zkCardsumTv;
    @BindView(R.id.hongbao_iv)
    ImageView hongbaoIv;
    @BindView(R.id.zk_hongbao_tv)
    TextView zkHongbaoTv;
    @BindView(R.id.zk_hongbaosum_tv)
    TextView zkHongbaosumTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.des_sum_tv)
    TextView desSumTv;
    @BindView(R.id.order_payway_tv)
    TextView orderPaywayTv;//支付方式
    @BindView(R.id.order_payway_ali_tv)
    TextView orderPaywayAliTv;//支付宝
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_lay)
    LinearLayout priceLay;
    @BindView(R.id.lev_lay)
    LinearLayout levLay;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.user_lay)
    RelativeLayout userLay;


    /**
     * Set from the intent in loadServiceDetail; every request reads its id and its shop id, so it
     * has to be non-null before any button can be pressed.
     */
    ServiceDetailDTO serviceDetail;
    /**
     * Built in loadServiceDetail and used by confirmAndPay to start payment.
     */
    PayHelper payHelper;
    /**
     * Result of the create-order request; confirmAndPay reads its orderNo, so it is only called
     * after this is set.
     */
    CreateOrderDTO createdOrder;

    /**
     * Puts the service in the intent as a Serializable extra under the key "ServiceDetail", the
     * same key loadServiceDetail reads back; an intent without it yields null from
     * getSerializableExtra.
     */
    public static void show(Context context, ServiceDetailDTO serviceDetail){
        Intent it=new Intent(context,SubmitOrderActivity.class);
        it.putExtra("ServiceDetail",serviceDetail);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife binds the fields before loadServiceDetail runs
        // at the end of this method, and that method writes to those fields.
        setContentView(R.layout.submitorderactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ActivityManager.pushActivity(this);
        // Registration lets onEventMainThread receive UpdateUserEvent.
        EventBusManager.register(this);
        loadServiceDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate pushed onto ActivityManager.
        ActivityManager.popActivity(this);
    }


    /**
     * Reads the stored user on each call; an empty realName falls back to the nosetname string,
     * while the phone is shown as stored.
     */
    private void showUserInfo(){
        User user=UserUtils.getUser();
        String userName=user.realName;
        if(TextUtils.isEmpty(userName))
        {
            userName=getString(R.string.nosetname);
        }
        usernameTv.setText(userName);
        userphoneTv.setText(user.phone);
    }

    /**
     * Handler for UpdateUserEvent, reached through the registration in onCreate; it redraws the
     * user header from the current UserUtils user.
     */
    public void onEventMainThread(UpdateUserEvent ev)
    {
        showUserInfo();
    }


    private void loadServiceDetail(){

        // Requires the extra written by show(); the code below dereferences serviceDetail and its
        // shop without null checks.
        serviceDetail= (ServiceDetailDTO) getIntent().getSerializableExtra("ServiceDetail");
        // The quantity always starts at 1; the counter handlers parse this text, so only digit
        // strings are ever written to it.
        countTv.setText("1");
        showUserInfo();

        // The member level row is hidden entirely when the service carries no level text.
        if(!TextUtils.isEmpty(serviceDetail.memberLevel))
        {
            levTv.setText(serviceDetail.memberLevel);
        }else{
            levLay.setVisibility(View.GONE);
        }

        // Built here so it exists before confirmAndPay can run, because payment is only reachable
        // from the buy button after onCreate.
        payHelper=new PayHelper(this);
        Shop shop = serviceDetail.shop;
        storenameTv.setText(shop.name);
        servicenameTv.setText(serviceDetail.name);
        XImage.bind(logoIv,serviceDetail.shop.logo);
        XImage.bind(serviceIv,serviceDetail.logo);
        servicePriceTv.setText(serviceDetail.price+"");
        // The original price text is prepared and struck through, but the view is hidden, so it
        // stays invisible unless something later makes it visible.
        oldpriceTv.setText(getString(R.string.order_money_)+serviceDetail.oriPrice);
        oldpriceTv.setVisibility(View.GONE);
        TextHelper.strike_thru(oldpriceTv);
        orderServicenameTv.setText(serviceDetail.name);
        // The first price request uses the initial quantity of 1; the summary figures stay as laid
        // out until its callback arrives.
        calculatePrice(true);

    }

    /**
     * Both values are sent unchanged in the confirm request; no method in this class reassigns
     * them.
     */
    String discountType="ALL";
    String payWay="ALI";

    @OnClick({R.id.buy_tv,R.id.minus_iv,R.id.plus_iv,R.id.user_lay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.user_lay:
                EditUserActivity.show(this);
                break;
            case R.id.minus_iv:
                // Minus stops at 1: with the count at 1 nothing happens, while a count of 3
                // becomes 2 and prices are requested again.
                int sum= Integer.parseInt(countTv.getText().toString());
                if(sum>1){
                    countTv.setText(String.valueOf(sum-1));
                    calculatePrice(true);
                }
                break;
            case R.id.plus_iv:
                // Plus has no upper bound; a count of 1 becomes 2 and triggers a new price
                // request, and the >=1 test holds for every value this class writes.
                int sum2= Integer.parseInt(countTv.getText().toString());
                if(sum2>=1){
                    countTv.setText(String.valueOf(sum2+1));
                    calculatePrice(true);
                }
                break;
            case R.id.buy_tv:
                // Starts the two-step order flow; confirmAndPay only runs from this request's
                // success callback.
                submitOrder(true);
                break;
        }
    }


    private void submitOrder(final boolean showLoading){

        // Without a network the user only sees a toast and no order is created.
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)){
            ToastUtil.shortToast(R.string.nonetwork);
        }else{

            if(showLoading)
                showLoadingDialog();
            // The memo and the second order parameter are sent empty; the quantity is taken from
            // countTv as text.
            String memo="";
            String count=countTv.getText().toString();

            HttpHelper.httpPost(HttpHelper.getRequestParams_OrderCreate(serviceDetail.id+"","",memo,serviceDetail.shop.id+"",count), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    // The create dialog is dismissed before confirmAndPay may open its own.
                    if(showLoading)
                        dismissLoadingDialog();
                    // Only a response that ResultHelper.isValid accepts and that also parses into
                    // a CreateOrderDTO moves on to payment; otherwise nothing further happens
                    // here.
                    if(ResultHelper.isValid(resultDTO)){
                        createdOrder=ResultHelper.gsonToObj(resultDTO.result,CreateOrderDTO.class);
                        if(createdOrder!=null){
                            //订单创建成功 进行订单确认和支付
                            confirmAndPay(true);
                        }

                    }
                }

                @Override
                public void onFinished() {
                    if(showLoading)
                        dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Second step: uses createdOrder from submitOrder and sends its orderNo with the fixed payWay
     * and discountType and an empty password.
     */
    private void confirmAndPay(final boolean showLoading){
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)){
            ToastUtil.shortToast(R.string.nonetwork);
        }else{
            if(showLoading)
                showLoadingDialog();
            String payways=payWay;
            String discountTypes=discountType;
            String passwords="";
            HttpHelper.httpPost(HttpHelper.postRequestParams_ConfirmOrder(createdOrder.orderNo,payways,discountTypes,passwords), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)){
                        OrderToPayInfoDTO orderToPayInfoDTO=ResultHelper.gsonToObj(resultDTO.result,OrderToPayInfoDTO.class);
                        // Payment starts only when the confirm result parses into an
                        // OrderToPayInfoDTO; the helper receives the info, and then pay gets this
                        // activity and the same info.
                        if(orderToPayInfoDTO!=null){
                            //调起支付界面
                            payHelper.setNeedCloseActivity(true);
                            payHelper.setOrderToPayInfoDTO(orderToPayInfoDTO);
                            payHelper.pay(SubmitOrderActivity.this,orderToPayInfoDTO);

                        }

                    }
                }

                @Override
                public void onFinished() {
                    if(showLoading)
                        dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Asks the server to price the current countTv quantity for this service; totals reach the
     * screen only through showPrice, and this class computes none itself.
     */
    private void calculatePrice(final boolean showLoading){
        if(!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)){
            ToastUtil.shortToast(R.string.nonetwork);
        }else{

            if(showLoading)
                showLoadingDialog();
            HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceCalprice(serviceDetail.id+"",countTv.getText().toString()), new ResultDTOCallback() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if(ResultHelper.isValid(resultDTO)){
                        // A null parse result is passed on and ignored by showPrice, so the
                        // previous figures stay on screen.
                        CalPrice calPrice=ResultHelper.gsonToObj(resultDTO.result,CalPrice.class);
                        showPrice(calPrice);
                    }
                }

                @Override
                public void onFinished() {
                    if(showLoading)
                        dismissLoadingDialog();
                }
            });

        }
    }

    /**
     * Writes the server figures into the summary; a null calPrice changes nothing.
     */
    private void showPrice(CalPrice calPrice){
        if(calPrice!=null){
            // A memberCardDiscount of exactly 1.0 hides the label; for another value such as 0.85,
            // 0.85*10.0 = 8.5 is formatted by getHsPrice and followed by the zk_z string.
            if(calPrice.memberCardDiscount.doubleValue()==1.0){
                orderZkTv.setVisibility(View.GONE);
                orderZkTv.setText(calPrice.memberCardDiscount+"");
            }else{
                orderZkTv.setVisibility(View.VISIBLE);
                orderZkTv.setText(PayHelper.getHsPrice(calPrice.memberCardDiscount.doubleValue()*10.0)+getString(R.string.zk_z));
            }

            orderCountTv.setText("X"+calPrice.quantity);
            orderPriceTv.setText(getString(R.string.order_money_)+calPrice.discountPrice);
            zkCardsumTv.setText("-"+getString(R.string.order_money_)+calPrice.memberCardPrice);
            zkHongbaosumTv.setText("-"+getString(R.string.order_money_)+calPrice.couponPrice);
            // The second format argument is the sum of couponPrice and memberCardPrice, so 5 and
            // 10 give 15.0 before getHsPrice formats it.
            desTv.setText(String.format(getString(R.string.price_des),getString(R.string.order_money_)+calPrice.discountPrice,getString(R.string.order_money_)+PayHelper.getHsPrice(calPrice.couponPrice.doubleValue()+calPrice.memberCardPrice.doubleValue())));
            desSumTv.setText(getString(R.string.order_status_dzf)+getString(R.string.order_money_)+calPrice.orderPrice);
            // couponDiscount is scaled by 100 for a percent label, so 0.05 becomes 5.0 and then
            // gets a % suffix.
            zkHongbaoTv.setText(String.format(getString(R.string.hongbao_zhzx),PayHelper.getHsPrice(calPrice.couponDiscount.doubleValue()*100.0)+"%"));
            // The bottom price shows orderPrice, the same figure as desSumTv but without its
            // prefixes.
            priceTv.setText(calPrice.orderPrice+"");


        }

    }
}
