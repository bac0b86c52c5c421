/*
 * Shows the new-user product grid with pull-to-refresh and load-more, paging through the product
 * list ten items per request. mPage holds the current page: pull-down resets it to 1, load-more
 * increments it, and both call hideLoadingDialog, which sends the request. A response is used only
 * if mPage has not changed since the request; page 1 replaces mList, and later pages are passed to
 * the adapter as load-more data. If a load-more request yields no valid result, onFinished moves
 * mPage back so the same page is requested next time. Item and buy clicks open the product detail,
 * and the rule view opens the rule web page.
 */
package com.selrinix.activity;

import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jalvedex.xsw_view.GridItemDecoration;
import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.jalvedex.xsw_view.XswRefreshHeaderView;
import com.jalvedex.xsw_view.XswRefreshLoadMoreView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.listener.XswRefreshListener;
import com.selrinix.util.ResultHelper;
import com.selrinix.xsw_adapter.NewUserRecyclerAdapter;
import com.selrinix.xsw_bean.MallGoodsListBean;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * ================================================
 * 功能描述：新人享受专区
 * 备注说明：XRefreshView + XswBaseRecyclerView + NewUserRecyclerAdapter
 * ================================================
 * </p>
 */

public class NewUserActivity extends XswBaseActivity {

    //*************************************** 对象 ***************************************
    private NewUserRecyclerAdapter mAdapter;        // 适配器

    //*************************************** 自定义控件 ***************************************
    @BindView(R.id.xrv_new_user_recyclerview)
    XswBaseRecyclerView mRecyclerView;
    /**
     * Wraps the recycler view and supplies the pull-down and load-more gestures handled in
     * initListener.
     */
    @BindView(R.id.xrv_new_user_xrefreshview)
    XRefreshView mXRefreshView;

    //*************************************** 变量 ***************************************
    private int mPage = 1;                          // 页码
    /**
     * Null until the first page arrives; afterwards it is the adapter's list for page 1 and is
     * refilled in place on refresh.
     */
    private List<MallGoodsListBean> mList;

    @Override
    protected int setResId() {
        return R.layout.activity_new_user;
    }

    @Override
    protected void initData() {

        // 加载动画视图
        mXRefreshView.setCustomHeaderView(new XswRefreshHeaderView(this));

        // 设置属性
        mXRefreshView.setPullLoadEnable(true);         // 设置是否可以上拉加载
        mXRefreshView.setAutoLoadMore(true);           // 设置是否能自动加载更多数据
        mXRefreshView.enableReleaseToLoadMore(true);   // 设置是否可以在滑动列表到底部时松开加载更多
        mXRefreshView.enableRecyclerViewPullUp(true);  // 设置是否可以在RecyclerView滑到最后时往上推
        mXRefreshView.setPinnedContent(true);          // 设置是否在刷新的时候固定不动
        // Keeps the content pinned for 2000 milliseconds after a refresh ends.
        mXRefreshView.setPinnedTime(2000);             // 刷新结束后固定的时间

        // RecyclerView
        if (mList == null) {
            // The adapter starts with no data; the first page response fills it through
            // setDataList.
            mAdapter = new NewUserRecyclerAdapter(this, null);
            mAdapter.setOnItemClickListener(this);      // 设置条目点击监听
            // Two-column vertical grid.
            mRecyclerView.setGridVerticalLayoutManager(2, mAdapter);        // 设置网格布局
            mRecyclerView.addItemDecoration(new GridItemDecoration(this, 1, getResources().getColor(R.color.losefocus), 1));    // 添加分割线
            mRecyclerView.setAdapter(mAdapter);
        }

        // Issues the first request for page 1.
        this.hideLoadingDialog();

    }

    /**
     * 加载页面
     */
    private void hideLoadingDialog(){
        // Builds the request for page mPage, asking for 10 items of type NEW.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(mPage));
        map.put("type", "NEW");
        map.put("pageSize", String.valueOf(10));
        // Captures the page this request is for, so callbacks can tell whether the user has since
        // refreshed or loaded another page.
        final int requestedPage = mPage;
        // One-element array so the anonymous callback can set it; onSuccess marks it true and
        // onFinished reads it to decide on rolling back the page.
        final boolean[] loaded = {false};
        HttpHelper.httpPost(HttpHelper.postRequestParams_MallProductList(map), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                // A stale response is dropped: for example, if a page 3 request is pending and the
                // user pulls to refresh, mPage becomes 1 and the page 3 result is ignored.
                if(requestedPage == mPage && ResultHelper.isValid(resultDTO)) {
                    loaded[0] = true;
                    List<MallGoodsListBean> mallProductList = ResultHelper.gsonToList(resultDTO.result, MallGoodsListBean.class);
                    // 判断是否是刷新请求
                    if (mPage == 1) {
                        // 判断是否为空
                        if (mList == null) {
                            // 赋值
                            mList = mallProductList;
                            // 设置数据
                            mAdapter.setDataList(mList);
                            // 载入更多时候
                            if (mList != null && mList.size() >= PAGE_SIZE) {
                                // The load-more footer is attached only when the first page has at
                                // least PAGE_SIZE items; a shorter first page gets no footer.
                                mAdapter.setCustomLoadMoreView(new XswRefreshLoadMoreView(NewUserActivity.this));// 底部的刷新view
                            }
                        }else {
                            // 清除旧数据然后重新添加
                            mList.clear();
                            // A null parse result on refresh leaves mList empty rather than adding
                            // null.
                            if (mallProductList != null) {
                                mList.addAll(mallProductList);
                            }
                        }
                    }else {
                        // 载入更多时候
                        mAdapter.setLoadMoreList(mallProductList);
                    }
                    // Runs for both refresh and load-more so the grid redraws whichever list
                    // changed.
                    mAdapter.notifyDataSetChanged();
                }
                // Stops the refresh or load-more animation; onFinished stops it again.
                stopRefresh(mXRefreshView);
            }

            @Override
            public void onFinished() {
                // Rollback example: from page 2, load-more sets mPage to 3; if no valid result
                // arrives, loaded stays false, requestedPage is 3 and mPage is still 3, so mPage
                // returns to 2 and the next load-more asks for page 3 again. Page 1 is never
                // rolled back, and nothing changes if mPage moved on meanwhile.
                if (!loaded[0] && requestedPage > 1 && mPage == requestedPage) {
                    mPage--;
                }

                // 停止刷新
                stopRefresh(mXRefreshView);

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        // 设置监听器
        mXRefreshView.setXRefreshViewListener(new XswRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Stops the indicator, resets to page 1 and reloads; the page 1 branch then clears
                // and refills mList.
                super.onRefresh(isPullDown);

                // 停止刷新
                stopRefresh(mXRefreshView);

                // 刷新的页码为1
                mPage = 1;

                // 刷新加载页面
                hideLoadingDialog();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances mPage before requesting, so hideLoadingDialog asks for the next page
                // and the response goes to setLoadMoreList.
                super.onLoadMore(isSilence);

                // 当前页码加一
                mPage++;

                // 刷新加载页面
                hideLoadingDialog();

            }

        });

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {

        view.getId();

    }

    @Override
    public void onItemClick(View view, int position) {
        // Item positions are shifted down by one before indexing mList: position 3 opens the
        // product at mList.get(2).
        super.onItemClick(view, position);

        switch (view.getId()) {

            case R.id.ll_new_user_item:     // item
            case R.id.tv_new_user_item_buy:       // 购买按钮

                // 跳转
                GoodsDetailActivity.show(this, String.valueOf(mList.get(position - 1).id));
                break;

            // 规则
            case R.id.tv_new_user_rule:

                // 跳转
                WebBridgeActivity.showWithTitle(this, getString(R.string.new_user_rule_url), getString(R.string.new_user_rule_title), false);
                break;

        }

    }

}
