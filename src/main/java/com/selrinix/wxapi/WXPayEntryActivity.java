/*
 * Hands the launching intent to the WeChat SDK, which calls back onResp, then finishes immediately
 * without showing anything; onNewIntent does the same for a reused instance.
 */
package com.selrinix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.WxPayEvent;
import com.selrinix.util.PayHelper;
import com.selrinix.util.UmengHelper;

/**
 * 微信支付结果回调：微信支付结束后启动本页，结果以 WxPayEvent 交给 PayHelper。PayHelper 按支付宝的结果串
 * 判断，所以成功记为 resultStatus={9000}，用户取消记为 {6001}，其余错误记为 {4000}。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, UmengHelper.WEIXIN_APPID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent keeps getIntent() in step with the latest result.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String status = resp.errCode == BaseResp.ErrCode.ERR_OK ? "9000"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "6001" : "4000";
            Message msg = new Message();
            // what is PAYSUCCESS for every outcome, including cancel and error; only the status
            // inside obj tells them apart.
            msg.what = PayHelper.PAYSUCCESS;
            msg.obj = "resultStatus={" + status + "}";
            EventBusManager.postEvent(new WxPayEvent(msg));
        }
    }
}
