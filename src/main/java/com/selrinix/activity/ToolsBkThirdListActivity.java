/*
 * Shows one category's paged article list from the server, filtered by the keyword box and
 * reloaded by pull-to-refresh or the search button. The category comes from the "Cat" extra
 * written by show, becomes the title and goes into every request. onCreate, the refresh listener
 * and onViewClicked all call getData and share pageIndex with it: callers set it to 1 when the
 * list should be replaced, and each parsed response advances it by one.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ToolBaikeCatContent;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class ToolsBkThirdListActivity extends BaseActivity {

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    ViewContainer mContentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout mListPullLayout;
    /**
     * pageIndex is the page the next request asks for, starting at 1; pageSize is sent with each
     * request and also handed to the list when rows are added; category is read from the intent
     * once, in onCreate.
     */
    int pageIndex = 1;   int pageSize = 10;   String category;
    /**
     * Holds only the rows of the latest parsed response, because each response replaces it.
     */
    List<ToolBaikeCatContent> contentList;


    /**
     * The "Cat" key written here must match the one onCreate reads, or the title and every request
     * get a null category.
     */
    public static void show (Context mContext,String category){
        Intent intent = new Intent(mContext,ToolsBkThirdListActivity.class);
        intent.putExtra("Cat",category);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolsbkthirdlistactivity);
        super.onCreate(savedInstanceState);
        category = getIntent().getStringExtra("Cat");
        mTop.setTitleText(category);
        mListPullLayout.setLastUpdateTimeRelateObject(this);
        mListPullLayout.init(mRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 and reloads without the loading dialog, because the
                // pull indicator already shows progress.
                pageIndex = 1;
                getData(false);
            }
        }, false);
        mRecyclerView.initListLayout(1, false);

        getData(true);
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // Starts again from page 1, so the response replaces the rows instead of appending.
        pageIndex = 1;
        getData(true);
    }
    public void getData(boolean needDialog) {
        // The pull indicator is completed even without a network, so a refresh started by pulling
        // does not stay open.
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            mListPullLayout.refreshComplete();
        } else {
            if (needDialog)
                showLoadingDialog();
            // The trimmed keyword box is sent with every request, so an empty box sends an empty
            // keyword alongside the category.
            HttpHelper.httpPost(
                    HttpHelper.postRequestParams_baikeList(category,String.valueOf(pageIndex),String.valueOf(pageSize), mSearchEt.getText().toString().trim()), new ResultDTOCallback() {
                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO)) {
                                try {
                                    JSONObject object = JSON.parseObject(resultDTO.result);
                                    contentList = ResultHelper.gsonToList(object.getString("list"), ToolBaikeCatContent.class);

                                    // Page 1 starts a new list: old rows are cleared, and the
                                    // container is given the new list to choose between its empty
                                    // view and the content.
                                    if (pageIndex == 1) {
                                        mRecyclerView.clearItemViews();
                                        ViewContainer.showEmptyOrContent( mContentLayout, contentList);
                                    }
                                    mRecyclerView.addItemViews(R.layout.bkcatcontent_item, contentList,pageSize );
                                    mRecyclerView.notifyDataSetChanged();
                                    // This runs only after parsing succeeds, so the first load
                                    // asks for page 1 and leaves pageIndex at 2. A parse failure
                                    // is printed and leaves both the rows and pageIndex as they
                                    // were.
                                    pageIndex++;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            if (needDialog)
                                dismissLoadingDialog();
                            mListPullLayout.refreshComplete();
                        }
                    });
        }
    }

}
