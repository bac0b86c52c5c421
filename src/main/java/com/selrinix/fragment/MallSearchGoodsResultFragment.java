/*
 * Shows the product results for a search keyword in a grid that supports pull-to-refresh and paged
 * load-more, sortable by sales, newest or price. initFragmentData reads the keyword, builds the
 * sort-tab lists and applies the default sort, which also sends the first request, then configures
 * the refresh view and adapter. Sort taps in onClick set mType and mOrderByType, reset mPage to 1
 * and go back through refreshSortViews to loadGoods. The refresh listeners also set mPage before
 * calling loadGoods. loadGoods' callback ignores responses whose page no longer equals mPage, and
 * steps mPage back when a later page fails.
 */
package com.selrinix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.GridItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.ClickUtils;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.MallCategoryRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城-搜索结果-商品=====MallSearchGoodsResultFragment
 */

public class MallSearchGoodsResultFragment extends XswBaseFragment {
    @BindView(R.id.rl_mall_search_goods_sale_sort)
    View rl_mall_search_goods_sale_sort;
    @BindView(R.id.rl_mall_search_goods_new_sort)
    View rl_mall_search_goods_new_sort;
    @BindView(R.id.rl_mall_search_goods_price_sort)
    View rl_mall_search_goods_price_sort;
    @BindView(R.id.tv_mall_search_goods_price_sort)
    TextView tv_mall_search_goods_price_sort;
    @BindView(R.id.tv_mall_search_goods_sale_sort)
    TextView tv_mall_search_goods_sale_sort;
    @BindView(R.id.tv_mall_search_goods_new_sort)
    TextView tv_mall_search_goods_new_sort;

    @BindView(R.id.view_mall_search_goods_price_sort_line)
    View view_mall_search_goods_price_sort_line;
    @BindView(R.id.view_mall_search_goods_sale_sort_line)
    View view_mall_search_goods_sale_sort_line;
    @BindView(R.id.view_mall_search_goods_new_sort_line)
    View view_mall_search_goods_new_sort_line;
    @BindView(R.id.view_mall_search_goods_price_up)
    View view_mall_search_goods_price_up;
    @BindView(R.id.view_mall_search_goods_price_down)
    View view_mall_search_goods_price_down;

    /**
     * Parallel lists indexed by sort position (0 sales, 1 newest, 2 price), the same numbering
     * that onClick stores in mType.
     */
    private ArrayList<View> mTextViews;
    private ArrayList<View> mLines;

    @BindView(R.id.xrv_mall_search_goods_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_search_goods_recyclerview)
    XswBaseRecyclerView mRecyclerView;
    private MallCategoryRecyclerAdapter mAdapter;
    private List<MallGoodsListBean> mList;
    /**
     * mType is the selected sort tab (0–2) and mPage the 1-based page to request; mIsAsc affects
     * only the price order, and mOrderByType is sent unchanged as the orderBy parameter.
     */
    private int mType = 0;
    private int mPage = 1;
    private boolean mIsAsc = true;
    private String mOrderByType = "frequency desc";
    private String text;

    @Override
    protected int initResId() {
        return R.layout.fragment_search_goods_result;
    }

    @Override
    protected void initFragmentData() {
        Bundle bundle = getArguments();
        text = bundle.getString("text");
        // initSortViews must run first, because refreshSortViews indexes mTextViews and mLines and
        // also sends the first request.
        initSortViews();
        refreshSortViews();
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // The adapter is built once with mList still null; the first page-1 response fills mList
        // and attaches the adapter to the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new MallCategoryRecyclerAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setGridVerticalLayoutManager(2);
            mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 1, getResources().getColor(R.color.losefocus)));
        }
    }

    private void loadGoods() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNo", String.valueOf(mPage));
        // String.valueOf sends a null keyword as the text "null".
        hashMap.put("keyword", String.valueOf(text));
        hashMap.put("orderBy", mOrderByType);
        hashMap.put("pageSize", String.valueOf(10));
        // The page is captured here so the callback can tell whether a refresh or load-more
        // changed mPage while this request was running.
        final int requestedPage = mPage;
        // A one-element array lets the anonymous callback set a flag that onFinished later reads,
        // which a captured local variable cannot allow.
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallProductList(hashMap), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // Example: load-more raises mPage to 3, then a pull-down resets it to 1 before
                // page 3 answers; requestedPage 3 does not equal 1, so that result is dropped.
                if (requestedPage == mPage && ResultHelper.isValid(resultDTO)) {
                    loaded[0] = true;
                    List<MallGoodsListBean> list = ResultHelper.gsonToList(resultDTO.result,
                            MallGoodsListBean.class);
                    // A first page adopts the list and shows the load-more footer only if it holds
                    // at least 10 items, the requested pageSize. Later first pages clear and
                    // refill the same mList object that was passed to setDataList.
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = list;
                            if (mList != null && mList.size() >= 10)
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                            mAdapter.setDataList(mList);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mList.clear();
                            if (list != null)
                                mList.addAll(list);
                        }
                    } else {
                        // Pages after the first are handed to the adapter to append.
                        mAdapter.setLoadMoreList(list);
                    }
                    // An empty result switches to one column; any items restore the two-column
                    // grid.
                    if (mList == null || mList.size() == 0) {
                        mRecyclerView.setGridVerticalLayoutManager(1);
                    } else {
                        mRecyclerView.setGridVerticalLayoutManager(2);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Called for dropped responses too, so the spinner stops either way; onFinished
                // stops it again.
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // Rolls back only a failed later page that is still current. Example: page 2 fails
                // with mPage still 2, so mPage returns to 1 and the next load-more asks for page 2
                // again. Page 1 is never rolled back.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }
                stopRefresh(mXRefreshView);
            }
        });
    }

    /**
     * The order of both lists must match the pos values in onClick and the loop in
     * refreshSortViews.
     */
    private void initSortViews() {
        mTextViews = new ArrayList<View>();
        mTextViews.add(tv_mall_search_goods_sale_sort);
        mTextViews.add(tv_mall_search_goods_new_sort);
        mTextViews.add(tv_mall_search_goods_price_sort);
        mLines = new ArrayList<View>();
        mLines.add(view_mall_search_goods_sale_sort_line);
        mLines.add(view_mall_search_goods_new_sort_line);
        mLines.add(view_mall_search_goods_price_sort_line);
    }

    @Override
    protected void initListener(View inflate) {
        super.initListener(inflate);
        // The sales and newest tabs get click and double-click handling; the price tab gets click
        // only, so onDoubleClick never sees it.
        ClickUtils.register(this).addView(rl_mall_search_goods_sale_sort)
                .addView(rl_mall_search_goods_new_sort).addOnClickLister().addOnDoubleClickLister()
                .submit();
        ClickUtils.register(this).addView(rl_mall_search_goods_price_sort)
                .addOnClickLister()
                .submit();
        // Refresh restarts at page 1; load-more raises the page before the request, and loadGoods
        // undoes that if the page fails.
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mPage = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mPage++;
                loadGoods();
            }
        });
    }

    /**
     * Selects the tab and underline at index mType and hides the other two; the loop bound 3 is
     * the tab count. The price arrows follow mIsAsc even when price is not selected. The method
     * reloads with the current mPage, so callers reset it to 1 first.
     */
    private void refreshSortViews() {
        for (int i = 0; i < 3; i++) {
            if (mType == i) {
                mTextViews.get(i).setSelected(true);
                mLines.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setSelected(false);
                mLines.get(i).setVisibility(View.GONE);
            }
        }
        view_mall_search_goods_price_up.setSelected(mIsAsc);
        view_mall_search_goods_price_down.setSelected(!mIsAsc);
        loadGoods();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // pos stays -1 for any other view, which skips the tab update and reload.
        int pos = -1;
        switch (view.getId()) {
            case R.id.rl_mall_search_goods_sale_sort:
                pos = 0;
                mOrderByType = "frequency desc";
                break;
            case R.id.rl_mall_search_goods_new_sort:
                pos = 1;
                mOrderByType = "created_time desc";
                break;
            case R.id.rl_mall_search_goods_price_sort:
                pos = 2;
                // The direction flips only when price is already selected. Example: mIsAsc true on
                // the sales tab; the first price tap sends "discount_price", and a second tap
                // flips to "discount_price desc".
                if (mType == 2) {
                    mIsAsc = !mIsAsc;
                }
                mOrderByType = mIsAsc ? "discount_price" : "discount_price desc";
                break;
            default:
                break;
        }
        if (pos != -1) {
            mType = pos;
            mPage = 1;
            refreshSortViews();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.rl_mall_category_item_goods:
                // position indexes mList directly, so it must be in range of the loaded list.
                GoodsDetailActivity.show(getActivity(), String.valueOf(mList.get(position).id));
                break;
        }
    }

    @Override
    public void onDoubleClick(View view) {
        super.onDoubleClick(view);
        switch (view.getId()) {
            case R.id.rl_mall_search_goods_sale_sort:
            case R.id.rl_mall_search_goods_new_sort:
                // A double tap on the selected sales or newest tab scrolls the grid back to the
                // top.
                mRecyclerView.setScrollToPosition(0);
                break;
        }
    }

}
