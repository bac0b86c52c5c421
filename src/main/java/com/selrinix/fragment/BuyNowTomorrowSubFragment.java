/*
 * Lists upcoming flash-sale goods with the same paging, stale-response and rollback scheme as the
 * today list, using adapter mode 1. Tapping an item's goods row opens the product detail. Tapping
 * its buy button toggles a sale reminder: a remind or cancel request is chosen from the bean's
 * reminded flag, the button stays disabled while the request runs, and on success the flag is
 * flipped and the list redrawn.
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
import com.selrinix.util.ToastUtil;
import com.selrinix.xsw_adapter.BuyNowRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;

import org.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.List;

public class BuyNowTomorrowSubFragment extends XswBaseFragment {

    @BindView(R.id.xrv_buy_now_tomorrow_xrefreshview)
    XRefreshView mXRefreshView;  //item视图XRefreshView

    @BindView(R.id.rv_buy_now_tomorrow_recyclerview)
    XswBaseRecyclerView mRecyclerView;     //item视图RecyclerView


    private BuyNowRecyclerAdapter mAdapter;
    /**
     * Same instance as the adapter's data after the first page; page-1 reloads refill it in place.
     */
    private List<MallGoodsListBean> mList;
    private int mPage = 1;

    @Override
    protected int initResId() {
        return R.layout.sub_fragment_tomorrow;
    }

    @Override
    protected void initFragmentData() {
        //XRefresh 组件相关配置
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(getActivity()));
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);     //设置是否自动加载更多
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true); //设置RecyclerView的滑动是否生效
        //数据封装
        if (mList == null) {
            // Setup runs only while no page has been stored in mList yet.
            mAdapter = new BuyNowRecyclerAdapter(getActivity(), null, 1);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setVerticalLayoutManager();
            mRecyclerView.addItemDecoration(new LinearItemDecoration(
                    getActivity(), 1, 1, getResources().getColor(R.color.losefocus)));
            mRecyclerView.setAdapter(mAdapter);
        }
        loadWaitSpikeList();
    }

    /**
     * 秒杀商品列表
     */
    private void loadWaitSpikeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(10));
        // The page this request is for; responses for any other current page are ignored.
        final int requestedPage = mPage;
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_Wait_Spike_List(params), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO res) {
                if (requestedPage == mPage && ResultHelper.isValid(res)) {
                    loaded[0] = true;
                    List<MallGoodsListBean> newlist = ResultHelper.gsonToList(res.result, MallGoodsListBean.class);
                    if (mPage == 1) {
                        if (mList == null) {
                            mList = newlist;
                            mAdapter.setDataList(mList);
                            // The footer is added only when the first page holds at least 10
                            // items, the page size.
                            if (mList != null && mList.size() >= 10) {
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(getActivity()));
                            }
                        } else {
                            mList.clear();
                            if (newlist != null) {
                                mList.addAll(newlist);
                            }
                        }
                    } else {
                        mAdapter.setLoadMoreList(newlist);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // A page above 1 that was not applied returns its number, so the next load-more
                // requests it again.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }
                stopRefresh(mXRefreshView);
            }
        });
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The indicator stops immediately; page 1 is then reloaded.
                stopRefresh(mXRefreshView);
                mPage = 1;
                loadWaitSpikeList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request; the loader's onFinished rolls it back on
                // failure.
                mPage++;
                loadWaitSpikeList();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        switch (view.getId()) {
            case R.id.rl_buy_now_type2_goods:
                GoodsDetailActivity.show(getActivity(), String.valueOf(mList.get(position).productId));
                break;
            case R.id.tv_buy_now_type2_buy:
                // position indexes mList, so the bean is the row that was tapped.
                toggleRemind(mList.get(position), view, position);
                break;
        }
    }

    private void toggleRemind(final MallGoodsListBean bean, final View view, final int position) {
        //禁用按钮防连续执行请求业务
        view.setEnabled(false);
        boolean model = bean.reminded;
        // Not yet reminded sends the remind request; already reminded sends the cancel request,
        // both keyed by spikeId.
        RequestParams ps = !model ? HttpHelper.postRequestParams_MallProductSpikeRemind(bean.spikeId) : HttpHelper.postRequestParams_MallProductSpikeCancelRemind(bean.spikeId);
        HttpHelper.httpPost(ps, new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO res) {
                super.onSuccess(res);
                view.setEnabled(true);
                if (!ResultHelper.isValid(res)) {
                    return;
                }
                // The message is chosen from the flag before it is flipped: reminded true means
                // the cancel just succeeded.
                ToastUtil.showToast(bean.reminded ? "取消提醒成功" : "设置提醒成功");
                //刷新列表
                MallGoodsListBean item = mList.get(position);
                item.reminded = !item.reminded;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.setEnabled(true);
            }
        });
    }
}
