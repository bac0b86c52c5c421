/*
 * Shows a paged list of experts with pull-to-refresh. hideLoadingDialog wires up the pull layout
 * and the recycler view, then makes the first request. getData fetches the page at pageIndex,
 * replaces the list when that page is 1 and appends otherwise, then advances pageIndex. The
 * refresh, load-more and first-load paths all share pageIndex through getData.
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
import com.selrinix.data.ExpertDTO;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.ListUtil;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 专家页面
 */
public class ZjActivity extends BaseActivity {

    @BindView(R.id.content_layout) ViewContainer contentLayout;

    @BindView(R.id.recycler_view) CustomRecyclerView zxRecyclerView;

    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    /**
     * Next page to request, counting from 1. It advances only after a valid response, so a failed
     * load retries the same page. For example, after the first load it is 2; a load-more asks for
     * page 2 and moves it to 3; a pull resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public static void show(Context context) {
        Intent intent = new Intent(context, ZjActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.zjactivity);
        super.onCreate(savedInstanceState);
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows that are already loaded when the screen comes back. An empty list is left
        // alone.
        if (zxRecyclerView != null && !ListUtil.isEmpty(zxRecyclerView.getAdapterList()))
            zxRecyclerView.notifyDataSetChanged();
    }

    private void hideLoadingDialog (){
        //list pull
        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear the old rows before adding
                // the new ones.
                pageIndex = 1;
                getData(false);
            }
        },false);

        zxRecyclerView.initListLayout(1,true,getResources().getColor(R.color.losefocus));
        zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override public void onLoad() {
                getData(false);
            }
        });

        // Only the first load shows the loading dialog; refresh and load-more pass false.
        getData(true);
    }

    public void getData(final boolean isShowDialog){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            // Ends the pull state even though no request is made.
            listPullLayout.refreshComplete();
        } else {
            if(isShowDialog)
                showLoadingDialog();

            HttpHelper.httpPost(HttpHelper.getRequestParams_ExpertList(String.valueOf(pageIndex), String.valueOf(pageSize)),new ResultDTOCallback() {
                @Override public void onSuccess(ResultDTO resp) {
                    if(ResultHelper.isValid(resp)) {
                        List<ExpertDTO> list = ResultHelper.gsonToList(resp.result, ExpertDTO.class);
                        // On page 1 the list is cleared, and the container switches between its
                        // empty and content views based on this page's items.
                        if (pageIndex == 1) {
                            zxRecyclerView.clearItemViews();
                            ViewContainer.showEmptyOrContent(contentLayout,list);
                        }
                        zxRecyclerView.addItemViews(R.layout.expert_item,list,pageSize);
                        zxRecyclerView.notifyDataSetChanged();
                        pageIndex ++;
                    }
                }

                @Override public void onFinished() {
                    // Dismisses only a dialog this call opened, and always ends the refresh state.
                    if(isShowDialog)
                        ZjActivity.this.dismissLoadingDialog();
                    listPullLayout.refreshComplete();
                }
            });
        }
    }
}
