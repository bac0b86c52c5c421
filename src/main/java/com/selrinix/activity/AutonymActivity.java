/*
 * Collects a real name and an ID number and submits them for identity verification. setupViews
 * attaches watchers that call updateCommitState on every edit, then prefills both fields from the
 * stored user. The commit button calls submitRealName, which checks the network and validates both
 * inputs. Only then does it post the trimmed values. On a valid reply, it refreshes the user info
 * and closes the screen.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.UserUtils;

public class AutonymActivity extends BaseActivity {
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.id_et)
    EditText mIdEt;
    @BindView(R.id.commit_bt)
    Button mCommitBt;

    /**
     * Needs no extras, because all starting values come from UserUtils.getUser().
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AutonymActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already sees these
        // views.
        setContentView(R.layout.autonymactivity);
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // The name watcher and the ID watcher act only in afterTextChanged, which runs once per
        // edit with the final text.
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
        // The name field takes focus first.
        mNameEt.requestFocus();
        mIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
        // Each field is prefilled only when the stored value is non-empty. setText here also fires
        // the watchers added above.
        if (!TextUtils.isEmpty(UserUtils.getUser().idCardName))
            mNameEt.setText(UserUtils.getUser().idCardName);
        if (!TextUtils.isEmpty(UserUtils.getUser().idCardNo))
            mIdEt.setText(UserUtils.getUser().idCardNo);
        // Runs once more after prefilling, so it sees the starting text even when neither field
        // was filled.
        updateCommitState();
    }

    private void updateCommitState() {
    }

    private void submitRealName() {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            // Validation runs on the raw text, while the request below sends the trimmed text.
            // Both checks must pass before any request is made.
            if (UserUtils.isNameValid(mNameEt.getText().toString()) && UserUtils.isLegalId(mIdEt.getText().toString())) {
                ((BaseActivity) getContext()).showLoadingDialog();
                HttpHelper.httpPost(HttpHelper.postRequestParams_RealUserNameVerified(mNameEt.getText().toString().trim(), mIdEt.getText().toString().trim()), new ResultDTOCallback() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        // A valid reply triggers UserUtils.getUserInfo so the stored user reflects
                        // the new verification, then shows a success toast and finishes the
                        // activity.
                        if (ResultHelper.isValid(resultDTO)) {
                            UserUtils.getUserInfo();
                            ToastUtil.shortToast(R.string.auth_commit_success);
                            AutonymActivity.this.finish();
                        } else {
                            // An invalid reply keeps the screen open with its entered values so
                            // the user can retry.
                            ToastUtil.shortToast(R.string.auth_commit_failed);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Closes the dialog opened before the post.
                        AutonymActivity.this.dismissLoadingDialog();
                    }
                });
            } else {
                // Invalid input only shows a toast. No dialog is opened and no request is sent.
                ToastUtil.shortToast(R.string.auth_format_error);
            }
        }
    }

    @OnClick(R.id.commit_bt)
    public void onClick() {
        submitRealName();
    }
}
