/*
 * Starts an Alipay or WeChat payment for an order and turns the outcome into UI actions: success
 * screens or toasts, order-refresh events, and closing or reopening screens. Alipay runs its
 * blocking PayTask on a worker thread and posts the raw result to mHandler. A WeChat answer
 * arrives as a WxPayEvent on the event bus, and the instance that sent the request forwards it to
 * the same handler after a 200 ms delay. The handler's branch depends on state set beforehand
 * through the setters: mType, xuyue, needCloseActivity and orderToPayInfo.
 */
package com.selrinix.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.activity.GoodsOrderActivity;
import com.selrinix.activity.GoodsPaySuccessActivity;
import com.selrinix.activity.MineOrderActivity;
import com.selrinix.activity.PaySuccessActivity;
import com.selrinix.data.OrderToPayInfoDTO;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.FreshGoodsOrderEvent;
import com.selrinix.event.FreshMineOrderEvent;
import com.selrinix.event.WxPayEvent;
import com.selrinix.event.XuyueEvent;

import java.text.NumberFormat;
import java.util.Map;

public class PayHelper {
    public static final String TYPE_GOODS = "TYPE_GOODS";
    public static final String TYPE_SERVICE = "TYPE_SERVICE";
    /**
     * Used as the message code for every Alipay result, successful or not; the real outcome is
     * read from the result status.
     */
    public static final int PAYSUCCESS = 1;
    /**
     * The failure and close branches cast this to BaseActivity, so it must be one whenever
     * needCloseActivity is set.
     */
    Context context;
    IWXAPI wxApi;
    boolean needCloseActivity;
    public String mType;
    boolean xuyue;
    OrderToPayInfoDTO orderToPayInfo;
    static PayHelper wxPayer; // the PayHelper that sent the last WeChat request

    public void setOrderToPayInfoDTO(OrderToPayInfoDTO mOrderToPayInfoDTO) {
        orderToPayInfo = mOrderToPayInfoDTO;
    }

    public void setNeedCloseActivity(boolean needCloseActivity) {
        this.needCloseActivity = needCloseActivity;
    }

    public void setXuyue(boolean xuyue) {
        this.xuyue = xuyue;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Each instance creates its own WeChat API object bound to the app id and registers it before
     * any request is sent.
     */
    public PayHelper(Context context) {
        this.context = context;
        this.wxApi = WXAPIFactory.createWXAPI(context, UmengHelper.WEIXIN_APPID);
        this.wxApi.registerApp(UmengHelper.WEIXIN_APPID);
    }


    /**
     * payType is compared case-sensitively with "ALI" and "WX". Any other value starts nothing,
     * and a null payType throws.
     */
    public void pay(Activity context, OrderToPayInfoDTO pOrderToPayInfoDTO) {
        if (pOrderToPayInfoDTO.payType.equals("ALI")) {
            payAli(context, pOrderToPayInfoDTO.ali_str);
        } else if (pOrderToPayInfoDTO.payType.equals("WX")) {
            payWx(context, pOrderToPayInfoDTO.wx_params);
        }
    }


    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread. The result
     * then reaches mHandler, which handles it on the looper thread that created this PayHelper.
     */
    public void payAli(final Activity context, final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = PAYSUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Every key must be present. A missing key makes toString throw, the catch swallows it, and
     * neither the bus registration nor the request happens, because both come after all the reads.
     */
    public void payWx(Activity context, Map<String, Object> wx_params) {
        try {
            final PayReq req = new PayReq();
            req.appId = wx_params.get("appid").toString();
            req.partnerId = wx_params.get("partnerid").toString();
            req.prepayId = wx_params.get("prepayid").toString();
            req.packageValue = wx_params.get("package").toString();
            req.nonceStr = wx_params.get("noncestr").toString();
            req.timeStamp = wx_params.get("timestamp").toString();
            req.sign = wx_params.get("sign").toString();
            // Set before the request is sent, so the answer can only be claimed by this instance.
            wxPayer = this;
            // Registered until WeChat's answer, so that onEventMainThread receives its WxPayEvent.
            EventBusManager.register(this);
            wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper, so a PayHelper must be
     * constructed on a thread that has one, normally the main thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAYSUCCESS:
                    PayResult alipayResult = new PayResult((String) msg.obj);
                    // The branches below treat status "9000" as success; any other status,
                    // including null, is handled as failure.
                    String resultStatus = alipayResult.getResultStatus();
                    // Goods handling applies only when mType equals TYPE_GOODS; a null or any
                    // other type takes the service path below.
                    if (!TextUtils.isEmpty(mType) && mType.equals(TYPE_GOODS)) {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (orderToPayInfo != null) {
                                GoodsPaySuccessActivity.show(context, orderToPayInfo);
                            } else {
                                ToastUtil.shortAlipayToast(context, R.drawable.alipay_success, context.getString(R.string.alipay_success));
                            }
                            EventBusManager.postEvent(new FreshGoodsOrderEvent());
                            if (needCloseActivity) {
                                ((BaseActivity) context).finish();
                            }
                        } else {
                            if (needCloseActivity) {
                                // On a goods failure with closing enabled, this pops every tracked
                                // activity and finishes this one. It reopens GoodsOrderActivity
                                // only when pay info was stored.
                                ActivityManager.popAllActivity();
                                ((BaseActivity) context).finish();
                                if (orderToPayInfo != null){
                                    GoodsOrderActivity.show(context, 1);
                                }
                            }
                            ToastUtil.shortAlipayToast(context, R.drawable.alipay_failed, context.getString(R.string.alipay_failed));
                        }
                    } else {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // A success with xuyue set posts XuyueEvent(true) and shows a toast
                            // instead of opening PaySuccessActivity.
                            if (xuyue) {
                                EventBusManager.postEvent(new XuyueEvent(true));
                                ToastUtil.shortAlipayToast(context, R.drawable.alipay_success, context.getString(R.string.alipay_success));
                                if (needCloseActivity) {
                                    ((BaseActivity) context).finish();
                                }
                            } else {
                                if (orderToPayInfo != null) {
                                    PaySuccessActivity.show(context, orderToPayInfo);
                                } else {
                                    ToastUtil.shortAlipayToast(context, R.drawable.alipay_success, context.getString(R.string.alipay_success));
                                }
                                EventBusManager.postEvent(new FreshMineOrderEvent());
                                if (needCloseActivity) {
                                    ((BaseActivity) context).finish();
                                }
                            }
                        } else {
                            // A failure with xuyue set only posts XuyueEvent(false): no toast is
                            // shown and nothing is finished.
                            if (xuyue) {
                                EventBusManager.postEvent(new XuyueEvent(false));
                            } else {
                                if (orderToPayInfo != null) {
                                    // A failed service payment with stored pay info reopens
                                    // MineOrderActivity with WAIT_PAY before the current screen
                                    // may close.
                                    MineOrderActivity.show(context, "WAIT_PAY");
                                }
                                if (needCloseActivity) {
                                    ((BaseActivity) context).finish();
                                }
                                ToastUtil.shortAlipayToast(context, R.drawable.alipay_failed, context.getString(R.string.alipay_failed));
                            }
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //此消息通过微信返回
    public void sendWxPayMessage(Message msg) {
        // The message is handled 200 ms later by the same handler that Alipay results use.
        mHandler.sendMessageDelayed(msg, 200);
    }

    public void onEventMainThread(WxPayEvent event) {
        // Every PayHelper still waiting for WeChat gets the event; only the one that sent the last
        // request acts on it, once.
        if (wxPayer == this) {
            wxPayer = null;
            EventBusManager.unregister(this);
            // Message.obtain makes a copy, so the handler queues its own Message rather than the
            // one the event carries.
            sendWxPayMessage(Message.obtain(event.msg));
        }
    }

    /**
     * Formats with the default locale's number format and at most two decimals, so in an English
     * locale 1234.567 becomes "1,234.57" and 12.0 becomes "12". Null gives "0".
     */
    public static String getHsPrice(Double oldPrice) {
        if (oldPrice == null) {
            return "0";
        }
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(oldPrice);
    }

    /**
     * Maps a payment code to a localized label. Unknown codes fall through to the "other" label,
     * and a null code throws.
     */
    public static String getTypeStr(Context context, String payType) {
        String payTypeStr = payType.equals("ALI") ? context.getString(R.string.alipay)
                : payType.equals("WX") ? context.getString(R.string.paytype_wx)
                : payType.equals("CARD") ? context.getString(R.string.paytype_card)
                : payType.equals("CASH") ? context.getString(R.string.paytype_cash)
                : payType.equals("MEMBER_CARD") ? context.getString(R.string.paytype_member_card)
                : payType.equals("GIVE") ? context.getString(R.string.paytype_give)
                : payType.equals("ONLINE_BANK") ? context.getString(R.string.paytype_online_bank)
                : context.getString(R.string.paytype_other);
        return payTypeStr;
    }

}
