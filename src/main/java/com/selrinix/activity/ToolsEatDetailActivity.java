/*
 * Loads the eat-or-avoid detail of one food by its id and lays it out as three rows in mResultLay.
 * show puts the id and the display name in extras. onCreate uses the name as the title straight
 * away and requests the detail with the id. When the response parses, showDetailRows rebuilds the
 * rows from the object kept in toolDetail.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolCannotEatVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.util.ToolsUtil;

/**
 * 食物能不能吃详情
 */

public class ToolsEatDetailActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.result_lay)
    LinearLayout mResultLay;

    /**
     * Both come from the intent extras written by show; a launch without them leaves them null,
     * and the request is then built with a null id.
     */
    String toolId ;
    String toolName;
    ToolCannotEatVO  toolDetail;

    public static void show(Context context, String toolId,String toolName) {
        Intent intent = new Intent(context, ToolsEatDetailActivity.class);
        intent.putExtra("toolCannotEatVOId", toolId);
        intent.putExtra("toolCannotEatVOName", toolName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolseatdetailactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        toolId = getIntent().getStringExtra("toolCannotEatVOId");
        toolName = getIntent().getStringExtra("toolCannotEatVOName");

        mTop.setTitleText(toolName);
        getData(true);
    }

    public void getData(boolean needDialog) {
        // Without a network only a toast is shown and nothing is requested, so the rows stay empty
        // until getData runs again.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
        } else {
            if (needDialog)
                showLoadingDialog();
            HttpHelper.httpPost(
                    HttpHelper.postRequestParams_ToolsFoodDetail(toolId), new ResultDTOCallback() {
                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO)) {

                                try {
                                    // If parsing throws, the error is printed, no rows are drawn
                                    // and toolDetail keeps its earlier value, which is null on the
                                    // first load.
                                    toolDetail = ResultHelper.gsonToObj(resultDTO.result, ToolCannotEatVO.class);
                                    showDetailRows(toolDetail);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            // The dialog is dismissed only when this call showed it.
                            if (needDialog)
                                dismissLoadingDialog();
                        }
                    });
        }
    }

    // One row each for pregnancy, postpartum and baby
    private void showDetailRows(ToolCannotEatVO detail) {
        if (detail != null) {

            // Clears earlier rows so a second response replaces the three rows instead of adding
            // three more.
            mResultLay.removeAllViewsInLayout();

            for (int i = 0; i < 3; i++) {
                // Each pass inflates a fresh row with no parent and appends it to mResultLay at
                // the end of the loop, so the rows appear in the order 0, 1, 2.
                View rowView = LayoutInflater.from(this).inflate(R.layout.fooddetailitem, null);
                TextView titleTv = (TextView) rowView.findViewById(R.id.title_tv);
                ImageView statusIv = (ImageView) rowView.findViewById(R.id.status_iv);
                TextView statusTv = (TextView) rowView.findViewById(R.id.status_tv);
                LinearLayout statusLay = (LinearLayout) rowView.findViewById(R.id.status_lay);
                TextView contentTv = (TextView) rowView.findViewById(R.id.content_tv);
                View bottomLine = rowView.findViewById(R.id.bottom_line);

                if (i == 0) {
                    // The title is the R.string.eat_yf text followed by eatsomenthing_cannot
                    // formatted with detail.name; the status views are set from preCaneat and the
                    // text from preDesc.
                    titleTv.setText(getString(R.string.eat_yf) + String.format(getString(R.string.eatsomenthing_cannot), detail.name));
                    ToolsUtil.setEatStatus(getContext(),detail.preCaneat,statusIv,statusTv,statusLay);
                    contentTv.setText(detail.preDesc);
                    bottomLine.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    // Same pattern for the after-fields: afterCaneat and afterDesc under the
                    // R.string.eat_prq prefix.
                    titleTv.setText(getString(R.string.eat_prq) + String.format(getString(R.string.eatsomenthing_cannot), detail.name));
                    ToolsUtil.setEatStatus(getContext(),detail.afterCaneat,statusIv,statusTv,statusLay);
                    contentTv.setText(detail.afterDesc);
                    bottomLine.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    titleTv.setText(getString(R.string.eat_yye) + String.format(getString(R.string.eatsomenthing_cannot), detail.name));
                    ToolsUtil.setEatStatus(getContext(),detail.babyCaneat,statusIv,statusTv,statusLay);
                    contentTv.setText(detail.babyDesc);
                    // Only the last row hides its bottom line, so dividers sit between rows but
                    // not below the third.
                    bottomLine.setVisibility(View.GONE);
                }

                mResultLay.addView(rowView);
            }
        }
    }


}
