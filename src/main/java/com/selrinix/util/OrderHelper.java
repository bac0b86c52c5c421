/*
 * Runs order actions for a screen: cancelling an order, confirming and paying for an order, or
 * confirming and paying a tail amount. Every action checks connectivity first and shows only a
 * toast when it is offline. Otherwise it may show the host's loading dialog, posts through
 * HttpHelper, and hides the dialog in the callback's onFinished. Replies pass through
 * ResultHelper.isValid, which shows its own error toasts. The two payment actions hand the parsed
 * OrderToPayInfoDTO to this instance's PayHelper, which picks Alipay or WeChat.
 */
package com.selrinix.util;

import android.app.Activity;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.OrderDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshMineOrderEvent;

public class OrderHelper {
    public PayHelper mPayHelper;
    /**
     * Cast to BaseActivity whenever a dialog is requested or a screen is finished, so it must be
     * one in those cases.
     */
    Activity activity;

    public OrderHelper(Activity context) {
        activity = context;
        // Each OrderHelper owns its own PayHelper, which registers itself on the event bus while it
        // waits for a WeChat payment's answer.
        mPayHelper = new PayHelper(context);
    }

    /**
     * On a valid reply it posts FreshMineOrderEvent so order lists reload and shows a toast. It
     * finishes the screen only when that screen is an OrderDetailActivity.
     */
    public void cancelOrder(final boolean needDialog, String mOrderNo) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.getRequestParams_OrderCancel(mOrderNo), new ResultDTOCallback() {
                @Override
                public void onFinished() {
                    if (needDialog) {
                        ((BaseActivity) activity).dismissLoadingDialog();
                    }
                }

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)) {
                        EventBusManager.postEvent(new FreshMineOrderEvent());
                        ToastUtil.shortToast(R.string.cancelorder_success);
                        if (activity instanceof OrderDetailActivity) {
                            ((BaseActivity) activity).finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * payType and payStrategyType are forwarded to the request unchanged. A valid reply that
     * cannot be parsed into pay info ends quietly, with no payment started.
     */
    public void confirmOrder(final boolean needDialog, String orderNo, String payType, String payStrategyType) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            HttpHelper.httpPost(HttpHelper.postRequestParams_ConfirmOrder(orderNo, payType, payStrategyType, ""),
                    new ResultDTOCallback() {
                        @Override
                        public void onFinished() {
                            if (needDialog) {
                                ((BaseActivity) activity).dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO)) {
                                // gsonToObj returns null on malformed JSON, which the null check
                                // below turns into a no-op.
                                OrderToPayInfoDTO orderToPayInfoDTO = ResultHelper.gsonToObj(resultDTO.result, OrderToPayInfoDTO.class);
                                if (orderToPayInfoDTO != null) {
                                    // Stored before paying so the Alipay result handler can open
                                    // the success screen with it. payWk clears it, so a tail
                                    // payment never shows an earlier order's pay info.
                                    mPayHelper.setOrderToPayInfoDTO(orderToPayInfoDTO);
                                    mPayHelper.pay(activity, orderToPayInfoDTO);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as confirmOrder, but it posts the tail-confirm request with wk forwarded
     * unchanged.
     */
    public void payWk(final boolean needDialog, String orderNo, String payType, String wk) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            HttpHelper.httpPost(
                    HttpHelper.getRequestParams_OrderTailConfirm(orderNo, payType, wk),
                    new ResultDTOCallback() {
                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO)) {
                                OrderToPayInfoDTO orderToPayInfoDTO = ResultHelper.gsonToObj(resultDTO.result, OrderToPayInfoDTO.class);
                                if (orderToPayInfoDTO != null) {
                                    // With no stored pay info, a successful Alipay result shows a
                                    // toast instead of opening a success screen.
                                    mPayHelper.setOrderToPayInfoDTO(null);
                                    mPayHelper.pay(activity, orderToPayInfoDTO);
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            if (needDialog) {
                                ((BaseActivity) activity).dismissLoadingDialog();
                            }
                        }
                    });
        }
    }
}
