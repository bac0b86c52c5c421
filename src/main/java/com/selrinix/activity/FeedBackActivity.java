/*
 * Collects a feedback message and a phone number and posts both to the server. The commit button
 * is enabled only while the message field has text; the phone field is never checked. A tap on the
 * button first checks the network, then shows a loading dialog and sends both trimmed values. A
 * valid response shows a success toast and closes the screen, an invalid one shows a failure toast
 * and keeps the screen open, and every request ends by hiding the dialog.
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

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.commit_bt)
    Button   commitBt;

    /**
     * Needs no extras, so any Context can open the screen this way.
     */
    public static void show(Context c) {
        Intent tomain = new Intent(c, FeedBackActivity.class);
        c.startActivity(tomain);
    }

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.feedbackactivity);
        super.onCreate(savedInstanceState);
        // initListeners dereferences the @BindView fields, so it runs only after super.onCreate,
        // once the layout is set.
        initListeners();
    }

    private void initListeners() {
        contentEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });
        contentEt.requestFocus();
        // The phone watcher also re-runs the check, although the rule reads only the message
        // field.
        phoneEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });
        // Sets the starting state: with an empty message the button begins disabled.
        updateCommitButton();
    }

    /**
     * The button is enabled exactly when the message is non-empty, and the selected flag is the
     * inverse. For example, "" gives selected=true and enabled=false. A single space counts as
     * non-empty, so it enables the button even though the trimmed value sent is "".
     */
    private void updateCommitButton() {
        if (!TextUtils.isEmpty(contentEt.getText())) {
            commitBt.setSelected(false);
            commitBt.setEnabled(true);
        } else {
            commitBt.setSelected(true);
            commitBt.setEnabled(false);
        }
    }

    private void submitFeedback() {
        // Returns before the loading dialog is shown, so no dialog is left open when offline.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        ((BaseActivity) getContext()).showLoadingDialog();
        HttpHelper.httpPost(HttpHelper.postRequestParams_Feedback(contentEt.getText().toString().trim(), phoneEt.getText().toString()
                .trim()), new ResultDTOCallback() {

            // On an invalid result the screen stays open, so the user can edit the text and tap
            // again.
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    ToastUtil.shortToast(R.string.feedback_sendsuccess);
                    finish();
                } else {
                    ToastUtil.shortToast(R.string.feedback_sendfailed);
                }
            }

            // Closes the dialog opened just before the request, for success and failure alike.
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Bound to commit_bt by FeedBackActivity_ViewBinding, which forwards its debounced clicks
     * here.
     */
    @OnClick(R.id.commit_bt)
    public void onClick() {
        submitFeedback();
    }
}
