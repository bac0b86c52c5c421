package com.selrinix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.rx.BaseObserver;
import com.selrinix.rx.RxView;
import com.selrinix.util.LogUtils;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;
import com.selrinix.xsw_bean.DistributeInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Edits the bank account used for cash withdrawal. initData fills the name, bank, card number and
 * opening-bank fields from the stored distribute info and shows a hint built from the user's phone
 * number. Taps on the get-code and submit buttons reach onClick through RxView.registerClick.
 * Getting a code posts a request for the phone number and, on a valid reply, starts a 60-second
 * countdown that disables the button. Submitting first runs validateInput, then posts the four
 * account fields together with the entered code.
 */
public class CashWithdrawalAccountActivity extends XswBaseActivity {

    @BindView(R.id.tv_cash_withdrawal_account_name)
    EditText tv_cash_withdrawal_account_name;
    @BindView(R.id.tv_cash_withdrawal_account_bank)
    EditText tv_cash_withdrawal_account_bank;
    @BindView(R.id.tv_cash_withdrawal_account_card_num)
    EditText tv_cash_withdrawal_account_card_num;
    @BindView(R.id.tv_cash_withdrawal_account_get_code)
    TextView tv_cash_withdrawal_account_get_code;
    @BindView(R.id.et_cash_withdrawal_account_code)
    TextView et_cash_withdrawal_account_code;
    @BindView(R.id.tv_cash_withdrawal_account_bank_of_deposit)
    EditText tv_cash_withdrawal_account_bank_of_deposit;
    @BindView(R.id.tv_cash_withdrawal_account_submit)
    TextView tv_cash_withdrawal_account_submit;
    @BindView(R.id.tv_cash_withdrawal_account_hint)
    TextView tv_cash_withdrawal_account_hint;
    /**
     * Phone number read once in initData; it fills the hint and is sent with the verification code
     * request.
     */
    private String tel;

    @Override
    protected int setResId() {
        return R.layout.activity_cash_withdrawal_account;
    }

    @Override
    protected void initData() {
        tel = UserUtils.getTel();
        // Fields of the stored info are copied straight into the inputs, so the form opens already
        // filled with the current account.
        DistributeInfoBean distributeInfo = UserUtils.getDistributeInfo();
        tv_cash_withdrawal_account_name.setText(distributeInfo.bankUserName);
        tv_cash_withdrawal_account_bank.setText(distributeInfo.bankName);
        tv_cash_withdrawal_account_card_num.setText(distributeInfo.bankCardNo);
        tv_cash_withdrawal_account_bank_of_deposit.setText(distributeInfo.openBank);
        // The phone number fills the placeholder in the hint string resource.
        String hint = getString(R.string.setting_cash_withdrawal_account_hint,tel);
        tv_cash_withdrawal_account_hint.setText(hint);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registers this activity as the click handler for both buttons; onClick then picks the
        // action by view id.
        RxView.registerClick(this, tv_cash_withdrawal_account_get_code, tv_cash_withdrawal_account_submit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_withdrawal_account_get_code:
                requestCode();
                break;
            case R.id.tv_cash_withdrawal_account_submit:
                submitAccount();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestCode(){

        // The countdown starts only on a valid reply, so a failed request leaves the button
        // enabled for another try.
        HttpHelper.httpPost(HttpHelper.postRequestParams_Bind_Bank_Code(tel), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)){
                    ToastUtil.showToast("短信已发送");
                    startCountDown();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    private void submitAccount(){
        // Nothing is sent and no dialog is shown unless every field passes; validateInput shows a
        // toast for the first field that fails.
        if (validateInput()){
            showLoadingDialog();
            String name = tv_cash_withdrawal_account_name.getText().toString();
            String bankName = tv_cash_withdrawal_account_bank.getText().toString();
            String bankCardNo = tv_cash_withdrawal_account_card_num.getText().toString();
            String openBank = tv_cash_withdrawal_account_bank_of_deposit.getText().toString();
            String code = et_cash_withdrawal_account_code.getText().toString();

            // The arguments go in the order name, bank, opening bank, card number, code, which
            // differs from the order in which the fields are read above.
            HttpHelper.httpPost(HttpHelper.postRequestParams_Setting_Cash_Withdrawal_Account(name,bankName,openBank,bankCardNo,code), new ResultDTOCallback<ResultDTO>() {
                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (ResultHelper.isValid(resultDTO)){
                        ToastUtil.showToast("提交成功");
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFinished() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(tv_cash_withdrawal_account_name.getText().toString())){
            ToastUtil.showToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(tv_cash_withdrawal_account_bank.getText().toString())){
            ToastUtil.showToast("请输入银行");
            return false;
        }
        String cardNum = tv_cash_withdrawal_account_card_num.getText().toString();
        // Card numbers must be 12 to 19 characters long. For example, 16 characters pass, while 11
        // or 20 are rejected. Only the length is checked, not whether the characters are digits.
        if (TextUtils.isEmpty(cardNum) || cardNum.length() < 12 || cardNum.length() > 19){
            ToastUtil.showToast("请输入正确的银行卡号");
            return false;
        }

        String openBank = tv_cash_withdrawal_account_bank_of_deposit.getText().toString();
        if (TextUtils.isEmpty(openBank)){
            ToastUtil.showToast("请输入开户行");
            return false;
        }
        String verifyCode = et_cash_withdrawal_account_code.getText().toString();
        // A code shorter than 4 characters is rejected.
        if (TextUtils.isEmpty(openBank) || verifyCode.length() < 4){
            ToastUtil.showToast("请输入正确的验证码");
            return false;
        }

        return true;
    }

    /**
     * Length of the countdown in seconds.
     */
    private int mCountDownTime = 60;
    private void startCountDown(){

        // interval emits 0, 1, 2 and so on, once per second, on a new thread and hands each value
        // to the main thread, where the button text can be changed.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onNext(Object value) {
                        updateCountDown(((Long)value));
                    }

                    public void updateCountDown(Long second) {
                        // Remaining seconds are 60 minus the tick. At tick 0 the button shows
                        // "60s" and at tick 59 it shows "1s"; at tick 60 the else branch restores
                        // the retry text and re-enables it.
                        int remain = (int) (mCountDownTime - second);
                        if (mCountDownTime > second){
                            tv_cash_withdrawal_account_get_code.setText(remain+"s");
                            tv_cash_withdrawal_account_get_code.setEnabled(false);
                        }else {
                            tv_cash_withdrawal_account_get_code.setText("重新获取");
                            tv_cash_withdrawal_account_get_code.setEnabled(true);
                            onComplete();
                        }
                        LogUtils.xswShowLog("倒计时"+remain);
                    }
                });
    }

}
