/*
 * Screen showing a pull-to-refresh list of items fetched from the server and parsed into
 * ToolYimiao objects. onCreate wires the pull layout to the recycler view, sets up a list layout
 * and makes the first load with a loading dialog. Each later pull reloads without a dialog. Every
 * successful load replaces the whole list rather than appending, and shows either the empty view
 * or the content depending on the result.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolYimiao;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class ToolsYmActivity extends BaseActivity {
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    com.selrinix.defineview.ViewContainer mContentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout mListPullLayout;

    /**
     * Holds the last parsed response; each valid load replaces it.
     */
    List<ToolYimiao> yimiaoList;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ToolsYmActivity.class));
    }

@Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsymactivity);
        super.onCreate(savedInstanceState);
        mListPullLayout.setLastUpdateTimeRelateObject(this);
        // Pulling calls getData(false), so a refresh shows only the pull indicator and not the
        // loading dialog.
        mListPullLayout.init(mRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        }, false);
        mRecyclerView.initListLayout(1, false);
        getData(true);
    }

    public void getData(boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // The early return skips the request and its onFinished, so the pull indicator is
            // ended here instead.
            mListPullLayout.refreshComplete();
            return;
        }
        if(needDialog){
            showLoadingDialog();
        }
        HttpHelper.httpPost(
                HttpHelper
                        .postRequestParams_yimiaoList(),
                new ResultDTOCallback() {

                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if(ResultHelper.isValid(resultDTO)){
                            try {
                                yimiaoList= ResultHelper.gsonToList(resultDTO.result, ToolYimiao.class);
                                // Old item views are cleared before showEmptyOrContent and
                                // addItemViews so a reload does not stack rows onto the previous
                                // list. Any exception from parsing or rendering is printed and the
                                // response is dropped.
                                mRecyclerView.clearItemViews();
                                ViewContainer.showEmptyOrContent(
                                        mContentLayout,
                                        yimiaoList);
                                mRecyclerView.addItemViews(
                                        R.layout.yimiao_item, yimiaoList);
                                mRecyclerView.notifyDataSetChanged();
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
                        // Ends the pull indicator once the request finishes, valid result or not,
                        // matching the no-network path above.
                        mListPullLayout.refreshComplete();
                    }
                });
    }
}
