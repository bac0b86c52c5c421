/*
 * Sends two kinds of mall-order request for the hosting activity. confirmOrder fetches payment
 * info and hands it to a PayHelper. receiveOrder confirms that the goods arrived. Both return
 * early with a toast when offline, show the loading dialog only when needDialog is set, and hide
 * it in onFinished. The PayHelper is built once per helper with type "TYPE_GOODS" and reused for
 * every confirmOrder call.
 */
package com.selrinix.util;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.GoodsReceiveSuccessActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshGoodsOrderEvent;

public class GoodsOrderHelper {
    BaseActivity activity;
    public PayHelper mPayHelper;

    public GoodsOrderHelper(BaseActivity context) {
        activity = context;

        mPayHelper = new PayHelper(context);
        mPayHelper.setType("TYPE_GOODS");

    }

    /**
     * If the reply is invalid or its result parses to null, only the dialog is dismissed; no
     * message is shown here.
     */
    public void confirmOrder(
            final boolean needDialog,
            final String orderNo,
            final String payType,
            final boolean needCloseActivity
    ) {

        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (needDialog) {
            activity.showLoadingDialog();
        }


        HttpHelper.httpPost(HttpHelper.postRequestParams_MallOrderConfirm(orderNo, payType), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {

                if (ResultHelper.isValid(resultDTO)) {
                    OrderToPayInfoDTO orderToPayInfoDTO = ResultHelper.gsonToObj(resultDTO.result, OrderToPayInfoDTO.class);
                    //success
                    if (orderToPayInfoDTO != null) {
                        // Both setters run before pay so PayHelper already holds the close flag
                        // and the order when payment starts.
                        mPayHelper.setNeedCloseActivity(needCloseActivity);
                        mPayHelper.setOrderToPayInfoDTO(orderToPayInfoDTO);
                        //拉起支付
                        mPayHelper.pay(activity, orderToPayInfoDTO);
                    }
                }
            }


            @Override
            public void onFinished() {

                // needDialog is captured as final so the dismiss matches whether the dialog was
                // shown.
                if (needDialog) {
                    activity.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * On a valid reply opens the receipt success screen for orderNo and posts FreshGoodsOrderEvent
     * so subscribers can reload order lists.
     */
    public void receiveOrder(
            final boolean needDialog,
            final String orderNo
    ) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (needDialog) {
            activity.showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallOrderConfirmReceive(orderNo), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {

                if (ResultHelper.isValid(resultDTO)) {

                    GoodsReceiveSuccessActivity.show(activity,orderNo);
                    EventBusManager.postEvent(new FreshGoodsOrderEvent());
                }
            }

            @Override
            public void onFinished() {

                if (needDialog) {
                    activity.dismissLoadingDialog();
                }
            }
        });
    }
}
