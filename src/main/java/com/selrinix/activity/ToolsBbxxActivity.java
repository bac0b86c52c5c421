/*
 * Lets the user pick two blood types, one per row, from the same list dialog, and asks the server
 * to calculate from the pair. Each pick hides that row's hint, shows the chosen name and re-runs
 * updateCommitState, so the commit button is enabled only while both rows hold text. Committing
 * posts the two displayed names and shows the parsed ToolsCalculateData in a result dialog.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolsCalculateData;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.DialogUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class ToolsBbxxActivity extends BaseActivity {


    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.nd_arrow)
    ImageView mNdArrow;
    @BindView(R.id.nd_hint_tv)
    TextView mNdHintTv;
    @BindView(R.id.ndxx_tv)
    TextView mNdxxTv;
    @BindView(R.id.xx_nd_lay)
    RelativeLayout mXxNdLay;
    @BindView(R.id.pod_arrow)
    ImageView mPodArrow;
    @BindView(R.id.pod_hint_tv)
    TextView mPodHintTv;
    @BindView(R.id.podxx_tv)
    TextView mPodxxTv;
    @BindView(R.id.xx_pod_lay)
    RelativeLayout mXxPodLay;
    @BindView(R.id.commit_bt)
    Button mCommitBt;


    /**
     * Loaded once in onCreate from R.array.blood_type and shared by both pickers. The dialog's
     * position indexes straight into it.
     */
    String[] bloodTypes;

    public static void show(Context context) {
        Intent intent = new Intent(context, ToolsBbxxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsbbxxactivity);
        super.onCreate(savedInstanceState);

        bloodTypes = getResources().getStringArray(R.array.blood_type);
        // Run once at start so the button state matches the row texts before any pick.
        updateCommitState();
    }

    @OnClick({R.id.xx_nd_lay, R.id.xx_pod_lay, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xx_nd_lay:
                DialogUtil.showListDialog(ToolsBbxxActivity.this, bloodTypes, new DialogUtil.ListDialogCallBack() {
                    @Override
                    public void clickPosition(final int position) {
                        mNdHintTv.setVisibility(View.GONE);
                        // Picking position 2 shows bloodTypes[2] in this row only, and the other
                        // row's text is left as it was.
                        mNdxxTv.setText(bloodTypes[position]);
                        updateCommitState();
                    }
                });
                break;
            case R.id.xx_pod_lay:
                DialogUtil.showListDialog(ToolsBbxxActivity.this, bloodTypes, new DialogUtil.ListDialogCallBack() {
                    @Override
                    public void clickPosition(final int position) {
                        mPodHintTv.setVisibility(View.GONE);
                        mPodxxTv.setText(bloodTypes[position]);
                        updateCommitState();
                    }
                });
                break;
            case R.id.commit_bt:
                // Sends the texts as shown on screen, so the server receives names from the
                // resource array rather than positions.
                getData(true, mNdxxTv.getText().toString(), mPodxxTv.getText().toString());
                break;
        }
    }

    private void updateCommitState() {
        // Both rows need text. In that case the button is enabled with selected set to false. If
        // either row is empty, the button is disabled with selected set to true.
        if (!TextUtils.isEmpty(mNdxxTv.getText().toString()) && !TextUtils.isEmpty(mPodxxTv.getText().toString())) {
            mCommitBt.setSelected(false);
            mCommitBt.setEnabled(true);
        } else {
            mCommitBt.setSelected(true);
            mCommitBt.setEnabled(false);
        }
    }

    public void getData(boolean showDialog, String one, String anthoer) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (showDialog) {
                showLoadingDialog();
            }
            // The loading dialog opens before the post and closes in onFinished. An invalid result
            // returns without showing any result dialog.
            HttpHelper.httpPost(HttpHelper.postRequestParams_calculateBloodType(one, anthoer), new ResultDTOCallback() {

                @Override
                public void onSuccess(ResultDTO resultDTO) {
                    if (!ResultHelper.isValid(resultDTO)) {
                        return;
                    }

                    ToolsCalculateData data = ResultHelper.gsonToObj(resultDTO.result, ToolsCalculateData.class);

                    DialogUtil.showBloodTypeResultDialog(ToolsBbxxActivity.this, data);
                }

                @Override
                public void onFinished() {
                    if (showDialog) {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
