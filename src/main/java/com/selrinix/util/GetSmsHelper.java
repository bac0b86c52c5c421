/*
 * Requests an SMS verification code and runs a 60-second countdown on a retry button. getSmsCode
 * checks the network, shows the loading dialog, disables the button and posts the request. On a
 * valid reply it clears any running timer and messages the main-thread handler, which toasts and
 * starts a new SmsCodeTimer. Each tick rewrites the button text, and onFinish restores it.
 * setPhoneType must be called before getSmsCode, because the request body is built from those two
 * fields. The timer and remaining time are static, so they are shared by every instance.
 */
package com.selrinix.util;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Button;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class GetSmsHelper {

    /**
     * Static so only one countdown exists at a time; clearCodeTimer on any instance cancels it.
     */
    public static SmsCodeTimer getCodeTimer = null; // 调用获取验证码的倒计时
    /**
     * Milliseconds left as of the last tick, reset to 0 whenever the timer is cleared.
     */
    public static long codeTimer = 0l;
    String phoneNumber;
    String smsType;
    BaseActivity activity;
    Button retryButton;
    Handler handler;

    public void  setPhoneType(String mPhone,String type){

        phoneNumber = mPhone;
        smsType = type;
    }

    private RequestParams buildRequestParams() {
        RequestParams params = new RequestParams(ApiConstants.GETVALICODE());
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("phone", phoneNumber);
        params.addBodyParameter("type", smsType);

        return params;
    }

    public GetSmsHelper(BaseActivity context,Button retryBt) {
        activity = context;
        retryButton = retryBt;

        // Bound to the main looper so the toast and the CountDownTimer are created on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                ToastUtil.shortToast(R.string.sms_send);
                // Counts down 60000 ms, ticking every 1000 ms.
                getCodeTimer = new SmsCodeTimer(60000, 1000);
                getCodeTimer.start();
            }
        };

    }

    public void getSmsCode() {

        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        activity.showLoadingDialog();
        // The button is disabled before the request and re-enabled by a refused reply, onError or
        // the timer's onFinish.
        retryButton.setSelected(true);
        retryButton.setClickable(false);
        HttpHelper.httpPost(buildRequestParams(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // Cancels any earlier countdown first, so two timers never write to the same
                    // button.
                    clearCodeTimer();
                    handler.sendEmptyMessage(0);
                } else {
                    retryButton.setSelected(false);
                    retryButton.setClickable(true);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                clearCodeTimer();
                retryButton.setSelected(false);
                retryButton.setClickable(true);

                ToastUtil.shortToast(R.string.requestfailed);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d("123", "123");
            }

            @Override
            public void onFinished() {
                // The loading dialog is dismissed only here, so onSuccess and onError need not do
                // it.
                activity.dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置验证码按钮点击重获验证码
     */
    class SmsCodeTimer extends CountDownTimer {
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45500 ms left shows "45" followed by the countdown
            // suffix.
            codeTimer = millisUntilFinished;
            retryButton
                    .setText((millisUntilFinished / 1000)
                            + activity.getString(R.string.smscountdown));
        }

        @Override
        public void onFinish() {
            retryButton
                    .setText(activity.getString(R.string.retry_getsms));
            clearCodeTimer();
            retryButton.setSelected(false);
            retryButton.setClickable(true);
        }
    }

    /**
     * Leaves the timer alone when none is running, but always resets codeTimer to 0.
     */
    public void clearCodeTimer() {
        if (getCodeTimer != null) {
            getCodeTimer.cancel();
            getCodeTimer = null;
        }
        codeTimer = 0;
    }
}
