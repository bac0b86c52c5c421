/*
 * Phone-and-SMS-code login screen. Text watchers on both fields and taps on checkIv keep the
 * enabled state of the SMS and login buttons current; retry_bt asks GetSmsHelper for a code, and
 * login posts the number and code. A successful login stores the returned user and token. A second
 * request then loads the user profile, which replaces the stored user, sets the push alias and
 * closes the screen. One loading dialog spans both requests, and stroll_tv skips login and opens
 * the main tabs.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ApiConstants;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.SimpleUser;
import com.selrinix.data.User;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.UpdateUserEvent;
import com.selrinix.receiver.JpushUtil;
import com.selrinix.util.GetSmsHelper;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;

public class LoginActivity extends BaseActivity {

    GetSmsHelper smsHelper;
    @BindView(R.id.mobile_no)
    EditText mobileNo;
    @BindView(R.id.sms_et)
    EditText smsEt;
    @BindView(R.id.retry_bt)
    Button retryBt;
    @BindView(R.id.login)
    Button mNextStep;
    @BindView(R.id.check_iv)
    ImageView checkIv;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.stroll_tv)
    TextView mStrollTv;

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loginactivity);
        super.onCreate(savedInstanceState);
        smsHelper = new GetSmsHelper(this, retryBt);
        // checkIv starts selected, so filling both fields is enough to enable login.
        checkIv.setSelected(true);
        mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number field drives both buttons, while the code field only affects login.
                updateRetryState();
                updateLoginState();
            }
        });
        mobileNo.requestFocus();
        smsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginState();
            }
        });
        // Run once at start so both buttons begin disabled while the fields are empty.
        updateRetryState();
        updateLoginState();
    }


    private void updateLoginState() {
        // Login is enabled only with a number, a code and checkIv selected. Selected is set as the
        // inverse of enabled, so an empty code gives selected true and enabled false.
        if (!TextUtils.isEmpty(mobileNo.getText()) && !TextUtils.isEmpty(smsEt.getText()) &&
                checkIv.isSelected()) {
            mNextStep.setSelected(false);
            mNextStep.setEnabled(true);
        } else {
            mNextStep.setSelected(true);
            mNextStep.setEnabled(false);
        }
    }

    private void updateRetryState() {
        if (!TextUtils.isEmpty(mobileNo.getText())) {
            retryBt.setSelected(false);
            retryBt.setEnabled(true);
        } else {
            retryBt.setSelected(true);
            retryBt.setEnabled(false);
        }
    }

    private void submitLogin() {
        // Without a network only a toast shows, and no request or dialog starts.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            // The dialog stays up through both requests. It is closed when login fails or returns
            // no user, or when the user-info request finishes.
            showLoadingDialog();
            HttpHelper.httpPost(
                    HttpHelper.postRequestParams_Login(
                            mobileNo.getText().toString().trim(),
                            smsEt.getText().toString().trim()),
                    new ResultDTOCallback<SimpleUser>() {
                        // Set once the profile request takes over, so this callback's onFinished
                        // leaves the dialog for that request to close.
                        private boolean userInfoRequested;

                        @Override
                        public void success(Object object) {
                            // Receives the parsed login payload. A null result or a missing user
                            // leaves userInfoRequested false, so onFinished closes the dialog.
                            SimpleUser result = (SimpleUser) object;
                            if (result != null && result.getUser() != null) {
                                User user = result.getUser();
                                // The token comes alongside the user rather than inside it, so it
                                // is copied onto the user before storing. fetchUserInfo later
                                // reads it back through UserUtils.getToken.
                                user.token = result.getToken();
                                UserUtils.setUser(user);
                                userInfoRequested = true;
                                fetchUserInfo();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinished() {
                            if (!userInfoRequested) {
                                dismissLoadingDialog();
                            }
                        }
                    });
        }
    }

    private void fetchUserInfo() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_GetUserInfo(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {
                    User user = ResultHelper.gsonToObj(result.result, User.class);
                    // The token saved at login is copied onto the parsed profile, so replacing the
                    // stored user keeps the token.
                    user.token = UserUtils.getToken();
                    UserUtils.setUser(user);
                    JpushUtil.setAlias();
                    // If the main tabs are already alive, login just closes back to them instead
                    // of starting another instance.
                    if (!MainTabActivity.ALIVE) {
                        MainTabActivity.show(LoginActivity.this);
                    }
                    // Posted so that screens listening for UpdateUserEvent refresh with the new
                    // user.
                    EventBusManager.postEvent(new UpdateUserEvent());
                    finish();
                }
            }

            @Override
            public void onFinished() {

                // Closes the dialog opened in submitLogin whatever the profile request's outcome.
                // On an invalid result the login screen stays open.
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.login, R.id.check_iv, R.id.retry_bt, R.id.role_tv, R.id.stroll_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                submitLogin();
                break;
            case R.id.check_iv:
                // Toggles checkIv, then recomputes whether login may be pressed.
                if (checkIv.isSelected()) {
                    checkIv.setSelected(false);
                } else {
                    checkIv.setSelected(true);
                }
                updateLoginState();
                break;
            case R.id.retry_bt:
                // The number and the LOGIN type are set before each request, so the helper uses
                // the field's current value.
                smsHelper.setPhoneType(mobileNo.getText().toString().trim(), "LOGIN");
                smsHelper.getSmsCode();
                break;
            case R.id.role_tv:
                WebBridgeActivity.showWithTitle(this, ApiConstants.AGREEMENT(), getString(R.string.useruserrole));
                break;
            case R.id.stroll_tv:
                // Opens the main tabs without logging in and drops this screen.
                MainTabActivity.show(this);
                finish();
                break;
        }

    }
}
