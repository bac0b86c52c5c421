/*
 * Shows a paged list of foods found by keyword, by food type or both, with pull-to-refresh,
 * load-more and a search button. show starts it either with a type id and name or with a keyword.
 * The keyword only seeds the search box, and every request reads the box's current text. All loads
 * go through search, which shares pageIndex with its callers: a reset to 1 replaces the list, a
 * call without a reset appends the next page, and requestPage drops replies that no longer match.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.selrinix.data.ToolCannotEatVO;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

/**
 * 食物搜索结果列表 activity
 */

public class ToolsEatSearchActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.content_layout)
    ViewContainer contentLayout;
    @BindView(R.id.list_pull_layout)
    PtrClassicFrameLayout listPullLayout;

    int pageIndex = 1;
    int pageSize = 10;

    List<ToolCannotEatVO> resultList;

    /**
     * Each is null when the launcher used the other show variant; typeId is still sent with every
     * request.
     */
    String typeId ;
    String typeName;
    String keyword;


    public static void show(Context context,String typeId,String typeName) {
        Intent intent = new Intent(context, ToolsEatSearchActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    public static void show(Context context,String keyword) {
        Intent intent = new Intent(context, ToolsEatSearchActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolseatsearchactivity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


        keyword =  getIntent().getStringExtra("keyword");
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");

        // A keyword launch has no type name, so the layout's own title is kept.
        if(!TextUtils.isEmpty(typeName)) {
            mTop.setTitleText(typeName);
        }
        if(!TextUtils.isEmpty(keyword)) {
            mSearchEt .setText(keyword);
            // Puts the cursor after the prefilled keyword, for example at 4 for a four-character
            // keyword.
            mSearchEt.setSelection(keyword.length());
        }

        listPullLayout.setLastUpdateTimeRelateObject(this);
        listPullLayout.init(recyclerView, new PtrClassicFrameLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                search(false);
            }
        }, false);
        recyclerView.initListLayout(1, false);
        // Load-more asks for the current pageIndex without resetting it.
        recyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                search(false);
            }
        });

        search(true);
    }


    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        pageIndex = 1;
        search(true);
    }


    public void search(boolean needDialog) {
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            listPullLayout.refreshComplete();
        } else {
            if (needDialog)
                showLoadingDialog();
            // Captures the page this request asks for. For example, load-more sends page 3, then
            // the search button resets pageIndex to 1 and sends page 1; whenever the page-3 reply
            // arrives it no longer equals pageIndex and is ignored, so it cannot append stale rows
            // to the new list.
            final int requestPage = pageIndex;
            HttpHelper.httpPost(
                    HttpHelper.postRequestParams_ToolsEatSearch(mSearchEt.getText().toString().trim(), typeId,String.valueOf(pageIndex), String.valueOf(pageSize)), new ResultDTOCallback() {
                        @Override
                        public void onSuccess(ResultDTO resultDTO) {
                            if (ResultHelper.isValid(resultDTO) && requestPage == pageIndex) {
                                try {
                                    JSONObject object = JSON.parseObject(resultDTO.result);
                                    resultList = ResultHelper.gsonToList(object.getString("list"), ToolCannotEatVO.class);


                                    // Page 1 starts a new list: old rows are cleared, and the
                                    // container is given the new list to choose its empty or
                                    // content view.
                                    if (pageIndex == 1) {
                                        recyclerView.clearItemViews();
                                        ViewContainer.showEmptyOrContent(contentLayout, resultList);
                                    }
                                    recyclerView.addItemViews(R.layout.toolseat_item, resultList,pageSize );

                                    recyclerView.notifyDataSetChanged();

                                    // pageIndex advances only after a reply has parsed, so after a
                                    // parse failure the next load-more asks for the same page
                                    // again.
                                    pageIndex ++ ;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            if (needDialog)
                                dismissLoadingDialog();
                            // The pull indicator is completed after each request, whether or not a
                            // pull started it.
                            listPullLayout.refreshComplete();
                        }
                    });
        }
    }
}
