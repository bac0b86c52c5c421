/*
 * Shows a paged list of hot goods for one category in an XRefreshView with pull-down refresh and
 * automatic load-more. initFragmentData reads the int "cat" argument, sets up the view, creates
 * the adapter once and loads the first page. Pull-down resets mPage to 1 and reloads, and
 * load-more requests mPage as it stands. A reply is used only if mPage has not changed since the
 * request. Page 1 fills or refills mList, later pages go to the adapter, and then mPage advances.
 * Tapping a goods item opens its detail screen.
 */
package com.selrinix.fragment;

import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.LinearItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.activity.GoodsDetailActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.BestSellersRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 热销商品列表fragment
 */
public class BestSellersFragment extends XswBaseFragment {
    @BindView(R.id.xrv_best_sellers_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.xrv_best_sellers_recyclerview)
    XswBaseRecyclerView mRecyclerView;

    /**
     * The next page to request. It is reset by pull-down and goes up only after a reply is
     * accepted.
     */
    private int mPage = 1;
    private int cat;//商品分类
    /**
     * Given to the adapter on the first load. Later page-1 replies refill this same list in place
     * instead of passing a new one.
     */
    private List<MallGoodsListBean> mList;
    private BestSellersRecyclerAdapter mAdapter;

    @Override
    protected int initResId() {
        return R.layout.fragment_best_sellers;
    }

    @Override
    protected void initFragmentData() {
        cat = getArguments().getInt("cat");
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // This guard keeps a single adapter and item decoration if initFragmentData runs more than
        // once.
        if (mAdapter == null) {
            mAdapter = new BestSellersRecyclerAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setVerticalLayoutManager();
            mRecyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), 1, 1, getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }
        loadGoodsList();
    }

    private void loadGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        // Captured for the check in onSuccess. If page 3 is in flight and a refresh sets mPage to
        // 1, the page 3 reply fails page == mPage and is ignored.
        final int page = mPage;
        map.put("pageNo", String.valueOf(page));
        map.put("cat", String.valueOf(cat));
        map.put("hot", "1");
        map.put("pageSize", String.valueOf( 10));
        RequestParams requestParams = HttpHelper.postRequestParams_MallProductList(map);
        HttpHelper.httpPost(requestParams, new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (page == mPage && ResultHelper.isValid(resultDTO)) {
                    List<MallGoodsListBean> list = ResultHelper.gsonToList(resultDTO.result, MallGoodsListBean.class);
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = list;
                            if (mList != null) {
                                // The footer is added only when the first page has at least the
                                // page size of 10 items. A first page of 6 items gets no load-more
                                // footer.
                                if (mList.size() >= 10) {
                                    mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                                }
                            }
                            mAdapter.setDataList(mList);
                        } else {
                            mList.clear();
                            if (list != null) {
                                mList.addAll(list);
                            }
                        }
                    } else {
                        // Pages after the first go to the adapter's own method and are not added
                        // to mList here.
                        mAdapter.setLoadMoreList(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    // 下次加载更多请求下一页
                    mPage++;
                }
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                stopRefresh(mXRefreshView);
            }
        });
    }

    @Override
    protected void initListener(View rootView) {
        super.initListener(rootView);
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Paging restarts at 1, so the next accepted reply replaces the list instead of
                // adding to it.
                stopRefresh(mXRefreshView);
                mPage = 1;
                loadGoodsList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                loadGoodsList();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.rl_mall_home_type4_goods:
                // Looks up the tapped item in mList by its position and passes the item's id as
                // text to the detail screen.
                GoodsDetailActivity.show(getActivity(), String.valueOf(mList.get(position).id));
                break;
        }
    }
}
