/*
 * Detail screen for one item whose name and times arrive as intent extras from show. onCreate
 * titles the screen with the two strings joined, then requests details by name alone. The server
 * replies with one string holding three pipe-separated sections. Those sections fill the
 * introduce, prevent and immunity-programme text views in that order.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class ToolsYmDetailActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.ym_iv)
    ImageView mYmIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.tools_ym_introduce)
    TextView mToolsYmIntroduce;
    @BindView(R.id.tools_ym_prevent)
    TextView mToolsYmPrevent;
    @BindView(R.id.tools_ym_immunityprogramm)
    TextView mToolsYmImmunityprogramm;

    /**
     * Copied from the intent in onCreate; only name is sent to the server, while times is used
     * just for display.
     */
    String name;
    String times;

    public static void show(Context context,String name,String times) {
        Intent intent=new Intent(context, ToolsYmDetailActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("times",times);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsymdetailactivity);
        // Binds the annotated fields here, because they are used right after super.onCreate
        // returns.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        name=getIntent().getStringExtra("name");
        times=getIntent().getStringExtra("times");
        // Plain concatenation: name "A" and times "2" give "A2", and a missing extra appears as
        // the text null.
        mTop.setTitleText(name+times);
        mNameTv.setText(name+times);
        getData(true);
    }
    public void getData(boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if(needDialog){
            showLoadingDialog();
        }
        HttpHelper.httpPost(
                HttpHelper
                        .postRequestParams_yimiaoDetail(name),
                new ResultDTOCallback() {

                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if(ResultHelper.isValid(resultDTO)){
                            try {
                                // split takes a regex, so the pipe is escaped. A reply "a|b|c"
                                // gives three parts. With fewer parts, the missing index throws
                                // inside the try after the earlier views are filled, and the
                                // exception is printed.
                                String[] res=resultDTO.result.split("\\|");
                                mToolsYmIntroduce.setText(res[0]);
                                mToolsYmPrevent.setText(res[1]);
                                mToolsYmImmunityprogramm.setText(res[2]);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onFinished(){
                        if(needDialog){
                            dismissLoadingDialog();
                        }
                    }
                });
    }

}
