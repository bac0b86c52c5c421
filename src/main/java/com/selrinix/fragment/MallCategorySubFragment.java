/*
 * Shows one mall category's goods in a two-column grid that can be sorted by sales, newest or
 * price, with pull-to-refresh and automatic load-more through XRefreshView. mType, mIsAsc and
 * mOrderByType hold the sort state. onClick changes them, resets mPage to 1 and calls
 * updateSortState, which redraws the tab highlights and reloads. loadGoodsList posts the page,
 * category, order and a page size of 10. Its callback replaces the list on page 1, appends on
 * later pages and rolls mPage back when a later page is not applied.
 */
package com.selrinix.fragment;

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

public class MallCategorySubFragment extends XswBaseFragment {

    /**
     * Sort tab labels and underlines, each kept in sale, new, price order so that index i matches
     * mType i; initTextViewsAndLines fills them.
     */
    private ArrayList<View> mTextViews;
    private ArrayList<View> mLines;
    /**
     * Selected sort tab: 0 is sales, 1 newest, 2 price; mIsAsc gives the price direction and
     * starts out ascending.
     */
    private int mType = 0;
    private boolean mIsAsc = true;
    private MallCategoryRecyclerAdapter mAdapter;
    private List<MallGoodsListBean> mList;
    private int cat;
    private int mPage = 1;
    /**
     * Order string sent to the server; it starts with the sales sort to match mType 0.
     */
    private String mOrderByType = "frequency desc";

    @BindView(R.id.xrv_mall_category_xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.rv_mall_category_recyclerview)
    XswBaseRecyclerView mRecyclerView;
    @BindView(R.id.rl_mall_category_sale_sort)
    View rl_mall_category_sale_sort;
    @BindView(R.id.rl_mall_category_new_sort)
    View rl_mall_category_new_sort;
    @BindView(R.id.rl_mall_category_price_sort)
    View rl_mall_category_price_sort;
    @BindView(R.id.tv_mall_category_sale_sort)
    TextView tv_mall_category_sale_sort;
    @BindView(R.id.tv_mall_category_new_sort)
    TextView tv_mall_category_new_sort;
    @BindView(R.id.tv_mall_category_price_sort)
    TextView tv_mall_category_price_sort;
    @BindView(R.id.view_mall_category_sale_sort_line)
    View view_mall_category_sale_sort_line;
    @BindView(R.id.view_mall_category_new_sort_line)
    View view_mall_category_new_sort_line;
    @BindView(R.id.view_mall_category_price_sort_line)
    View view_mall_category_price_sort_line;
    @BindView(R.id.view_mall_category_price_up)
    View view_mall_category_price_up;
    @BindView(R.id.view_mall_category_price_down)
    View view_mall_category_price_down;

    @Override
    protected int initResId() {
        return R.layout.sub_fragment_mall_category;
    }

    @Override
    public void initFragmentData() {
        cat = getArguments().getInt("cat");

        // The tab lists must exist before updateSortState indexes them; updateSortState also
        // starts a load.
        initTextViewsAndLines();
        updateSortState();

        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // Adapter and grid setup run only while mAdapter is null, so the item decoration is added
        // once.
        if (mAdapter == null) {
            mAdapter = new MallCategoryRecyclerAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setGridVerticalLayoutManager(2);
            mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 1, getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }
        loadGoodsList();
    }

    private void loadGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(mPage));
        map.put("cat", String.valueOf(cat));
        map.put("orderBy", mOrderByType);
        map.put("pageSize", String.valueOf(10));
        // requestedPage ties the reply to the page it was sent for; loaded is a one-element array
        // so the anonymous callback can record that the reply was applied.
        final int requestedPage = mPage;
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallProductList(map), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // A reply is used only if mPage has not moved since it was sent, so a sort change
                // or refresh that reset mPage to 1 discards an older page's items.
                if (requestedPage == mPage && ResultHelper.isValid(resultDTO)) {
                    loaded[0] = true;
                    List<MallGoodsListBean> mallGoodsListBeans = ResultHelper.gsonToList(resultDTO.result, MallGoodsListBean.class);
                    // On page 1 the first reply adopts the returned list and adds the load-more
                    // footer only when at least 10 items, a full page, came back; later page-1
                    // replies refill the same list in place.
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = mallGoodsListBeans;
                            if (mList != null && mList.size() >= 10) {
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                            }
                            mAdapter.setDataList(mList);
                        } else {
                            mList.clear();
                            if (mallGoodsListBeans != null) {
                                mList.addAll(mallGoodsListBeans);
                            }
                        }
                    } else {
                        mAdapter.setLoadMoreList(mallGoodsListBeans);
                    }
                    mAdapter.notifyDataSetChanged();

                }
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // Rollback for a failed later page: load-more raised mPage from 2 to 3 and nothing
                // was applied, so mPage returns to 2 and the next load-more asks for page 3 again.
                // Page 1 is never rolled back.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }
                stopRefresh(mXRefreshView);
            }
        });
    }

    private void initTextViewsAndLines() {
        mTextViews = new ArrayList<>();
        mTextViews.add(tv_mall_category_sale_sort);
        mTextViews.add(tv_mall_category_new_sort);
        mTextViews.add(tv_mall_category_price_sort);
        mLines = new ArrayList<>();
        mLines.add(view_mall_category_sale_sort_line);
        mLines.add(view_mall_category_new_sort_line);
        mLines.add(view_mall_category_price_sort_line);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        // The sales and newest tabs receive both click and double-click callbacks; the price tab
        // receives clicks only.
        ClickUtils.register(this)
                .addView(rl_mall_category_sale_sort)
                .addView(rl_mall_category_new_sort)
                .addOnClickLister()
                .addOnDoubleClickLister()
                .submit();
        ClickUtils.register(this)
                .addView(rl_mall_category_price_sort)
                .addOnClickLister()
                .submit();

        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                stopRefresh(mXRefreshView);
                // A pull-down restarts from page 1 under the current sort.
                mPage = 1;
                loadGoodsList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // mPage is raised before the request; onFinished lowers it again if that page is
                // not applied.
                mPage++;
                loadGoodsList();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.rl_mall_category_item_goods:
                // position indexes mList directly, so it has to line up with the adapter's items.
                MallGoodsListBean mallGoodsListBean = mList.get(position);
                GoodsDetailActivity.show(getContext(), String.valueOf(mList.get(position).id));
                break;
        }
    }

    private void updateSortState() {
        // The fixed count of 3 matches the three entries in each tab list; the chosen tab is
        // selected with its underline shown, and the others are cleared and hidden.
        for (int i = 0; i < 3; i++) {
            if (mType == i) {
                mTextViews.get(i).setSelected(true);
                mLines.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setSelected(false);
                mLines.get(i).setVisibility(View.GONE);
            }
        }
        // The up arrow is selected for ascending price and the down arrow for descending; both are
        // set even when price is not the active tab.
        view_mall_category_price_up.setSelected(mIsAsc);
        view_mall_category_price_down.setSelected(!mIsAsc);
        loadGoodsList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int tempType = -1;
        switch (v.getId()) {
            case R.id.rl_mall_category_sale_sort:
                mOrderByType = "frequency desc";
                tempType = 0;
                break;
            case R.id.rl_mall_category_new_sort:
                mOrderByType = "created_time desc";
                tempType = 1;
                break;
            case R.id.rl_mall_category_price_sort:
                // Only a tap on the price tab while it is already active flips the direction;
                // coming from another tab keeps the previous direction. Example: starting
                // ascending, the first price tap sends "discount_price" and a second tap sends
                // "discount_price desc".
                if (mType == 2) {
                    mIsAsc = !mIsAsc;
                }
                mOrderByType = !mIsAsc ? "discount_price desc" : "discount_price";
                tempType = 2;
                break;
        }
        // tempType stays -1 for any other view id, which leaves the sort state and the list
        // untouched.
        if (tempType != -1) {
            mType = tempType;
            mPage = 1;
            updateSortState();
        }
    }

    @Override
    public void onDoubleClick(View v) {
        super.onDoubleClick(v);
        switch (v.getId()) {
        case R.id.rl_mall_category_sale_sort:
        case R.id.rl_mall_category_new_sort:
            // A double tap on the sales or newest tab scrolls the grid back to the top without
            // reloading.
            mRecyclerView.setScrollToPosition(0);
        }
    }


}
