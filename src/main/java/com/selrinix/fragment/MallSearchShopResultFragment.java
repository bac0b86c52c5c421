/*
 * Lists the shops whose name matches the search text from the "text" argument, in a vertical list
 * with pull-to-refresh and paged load-more. initFragmentData configures the refresh view and
 * adapter, then sends the first loadShops request. The refresh listeners set mPage before each
 * load. loadShops' callback ignores responses whose page no longer equals mPage, and steps mPage
 * back when a later page fails. Each row can open the shop itself or one of three product tiles,
 * resolved in onItemClick.
 */
package com.selrinix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.LinearItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.activity.MallShopActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.ShopListRecyclerAdapter;
import com.selrinix.xsw_bean.MallBrandGoodsBean;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.HashMap;
import java.util.List;

/**
 * 商城-搜索结果-商家=====MallSearchShopResultFragment
 */

public class MallSearchShopResultFragment extends XswBaseFragment {

    @BindView(R.id.xrv_mall_search_shop_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_search_shop_recyclerview)
    XswBaseRecyclerView mRecyclerView;

    private ShopListRecyclerAdapter mAdapter;
    private List<MallBrandGoodsBean> mList;
    private int mPage = 1;
    /**
     * Divider is created once so the same instance can be removed and added again on each
     * first-page result.
     */
    private LinearItemDecoration decor;
    private String name;

    @Override
    protected int initResId() {
        return R.layout.fragment_search_shop_result;
    }

    @Override
    protected void initFragmentData() {
        Bundle bundle = getArguments();
        name = bundle.getString("text");
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // The adapter starts with a null list; the first page-1 response fills mList and attaches
        // the adapter.
        if (mAdapter == null) {
            mAdapter = new ShopListRecyclerAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setVerticalLayoutManager();
            decor = new LinearItemDecoration(getActivity(), 0, 5, mContext.getResources().getColor(R.color.background_color));
        }
        // Sent only after the adapter exists, because the response handler uses mAdapter.
        loadShops();
    }

    private void loadShops() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNo", String.valueOf(mPage));
        hashMap.put("name", name);
        hashMap.put("pageSize", String.valueOf(10));
        final int requestedPage = mPage;
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallSupplierList(hashMap), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // Drops a response when mPage changed while it was running, for example when a
                // refresh reset the page to 1 before an older load-more answered.
                if (requestedPage == mPage && ResultHelper.isValid(resultDTO)) {
                    loaded[0] = true;
                    List<MallBrandGoodsBean> list = ResultHelper.gsonToList(resultDTO.result,
                            MallBrandGoodsBean.class);
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = list;
                            // The footer appears only when the first page is full, with at least
                            // 10 items, which is the requested pageSize.
                            if (mList != null && mList.size() >= 10)
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                            mAdapter.setDataList(mList);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mList.clear();
                            if (list != null)
                                mList.addAll(list);
                        }
                        // Removing before adding keeps at most one copy of the divider; an empty
                        // first page leaves it off. Later pages do not touch it.
                        mRecyclerView.removeItemDecoration(decor);
                        if (mList != null && mList.size() != 0)
                            mRecyclerView.addItemDecoration(decor);
                    } else {
                        // Pages after the first are handed to the adapter to append.
                        mAdapter.setLoadMoreList(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // Steps back only a failed later page that is still current. Example: page 3 fails
                // with mPage still 3, so mPage becomes 2 and the next load-more requests page 3
                // again.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }
                stopRefresh(mXRefreshView);
            }
        });
    }

    @Override
    protected void initListener(View inflate) {
        super.initListener(inflate);
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh restarts at page 1; load-more raises the page before requesting it.
                mPage = 1;
                loadShops();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mPage++;
                loadShops();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = null;
        int index = -1;
        // The shop area opens the shop by its id. The three product tiles map to indexes 0–2 in
        // that shop's mallProductList.
        switch (view.getId()) {
            case R.id.ll_mall_shop_list_to_shop:
                intent = new Intent(getActivity(), MallShopActivity.class);
                intent.putExtra("id", mList.get(position).id);
                break;
            case R.id.rl_mall_shop_list_shop_goods1:
                index = 0;
                break;
            case R.id.rl_mall_shop_list_shop_goods2:
                index = 1;
                break;
            case R.id.rl_mall_shop_list_shop_goods3:
                index = 2;
                break;
        }
        if (intent != null)
            startActivity(intent);
        if (index != -1) {
            MallBrandGoodsBean item = mList.get(position);
            // Only an index below the list size opens a product. Example: a shop with two products
            // and a tap on the third tile (index 2) finds no match and does nothing.
            for (int i = 0; i < item.mallProductList.size(); i++) {
                if (i == index) {
                    MallGoodsListBean goodBean = item.mallProductList.get(index);
                    GoodsDetailActivity.show(getContext(), String.valueOf(goodBean.id));
                }
            }
        }
    }
}
