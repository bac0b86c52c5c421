/*
 * Shows the detail text of one ToolBchaoProjectVO. show packs the project into the intent under
 * "ToolBchaoProjectVO", and onCreate reads it back, titles the screen with its name and calls
 * getData. getData posts the project id to the server and writes the returned detail into
 * mValueTv. The loading dialog opened before the request is closed in onFinished rather than in
 * onSuccess, so an invalid reply also closes it.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolBchaoProjectVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class ToolsBcDetailActivity extends BaseActivity
{

    public static void show(Context context, ToolBchaoProjectVO project)
    {
        Intent intent = new Intent(context, ToolsBcDetailActivity.class);
        // The extra key must match the one read in onCreate.
        intent.putExtra("ToolBchaoProjectVO", project);
        context.startActivity(intent);
    }

    ToolBchaoProjectVO project;

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.toolsbcdetailactivity);
        // mTop is used right after super.onCreate returns, so the views must already be bound at
        // that point.
        super.onCreate(savedInstanceState);

        project = (ToolBchaoProjectVO) getIntent().getSerializableExtra("ToolBchaoProjectVO");
        mTop.setTitleText(project.name);

        getData(true);
    }

    //从服务器获取数据
    public void getData(final boolean needDialog)
    {
        // With no network only a toast is shown; no dialog is opened and no request is sent.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance))
        {
            ToastUtil.shortToast(R.string.nonetwork);
        }
        else
        {
            if (needDialog)
            {
                showLoadingDialog();
            }
            //开始获取项
            HttpHelper.httpPost(HttpHelper.postRequestParams_bchaoProjects(project.id + ""), new ResultDTOCallback()
            {
                @Override
                public void onSuccess(ResultDTO resultDTO)
                {
                    if (ResultHelper.isValid(resultDTO))
                    {
                        // This local shadows the field, so the field keeps the object from the
                        // intent and only the displayed text changes.
                        ToolBchaoProjectVO project = ResultHelper.gsonToObj(resultDTO.result, ToolBchaoProjectVO.class);
                        mValueTv.setText(project.detail);
                    }
                }

                @Override
                public void onFinished()
                {
                    // needDialog is captured so that only calls that opened the dialog close it.
                    if (needDialog)
                    {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
