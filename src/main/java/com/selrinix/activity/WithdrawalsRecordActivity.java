/*
 * Loads the withdrawal records page by page from the server and shows them in a recycler view. The
 * base class's onCreate calls initData, which requests page 1. After that, OnHomeLoadMore moves
 * mPage forward and requests the next page. The success callback either builds a fresh list and
 * adapter for page 1 or appends to the existing list. mPage, mList and mAdapter are shared between
 * the callback and the load-more check, so the page counter must match what has been loaded.
 */
package com.selrinix.activity;

import butterknife.BindView;

import com.jalvedex.xsw_view.XswBaseRecyclerView;
import com.selrinix.R;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;
import com.selrinix.xsw_adapter.WithdrawalsRecordRecyclerAdapter;
import com.selrinix.xsw_bean.WithdrawalRecordBean;

import java.util.List;

/**
 * @describe 提现记录
 */
public class WithdrawalsRecordActivity extends XswBaseActivity {

    private List<WithdrawalRecordBean> mList;
    private WithdrawalsRecordRecyclerAdapter mAdapter;
    /**
     * One-based page number that requestRecords sends. It goes back by one when a later page
     * returns no rows.
     */
    private int mPage = 1;

    @BindView(R.id.rv_withdrawals_record)
    XswBaseRecyclerView mRecyclerView;

    @Override
    protected int setResId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initData() {
        requestRecords();
    }

    private void requestRecords() {
        HttpHelper.httpPost(HttpHelper.getRequestParams_Withdrawals_Record(String.valueOf(mPage)), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (ResultHelper.isValid(resultDTO)) {
                    // Captured before mPage can be decremented below, so the last-page check still
                    // sees the page that was asked for. For example, if page 3 comes back empty,
                    // mPage drops to 2 while requestedPage stays 3 and the toast is shown.
                    int requestedPage = mPage;
                    List<WithdrawalRecordBean> list = ResultHelper.gsonToList(resultDTO.result, WithdrawalRecordBean.class);
                    if (mPage == 1) {
                        mList = list;
                        mAdapter = new WithdrawalsRecordRecyclerAdapter(WithdrawalsRecordActivity.this, mList);
                        // Hands this activity to the adapter as its load-more listener;
                        // OnHomeLoadMore below is the override for that callback.
                        mAdapter.setOnLoadMoreListener(WithdrawalsRecordActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment made in OnHomeLoadMore, so mPage names the last
                            // page that actually returned rows.
                            mPage--;
                        }
                    }
                    // A short or empty page past the first means there is nothing more to load.
                    if ((list == null || list.size() < PAGE_SIZE) && requestedPage != 1) {
                        ToastUtil.showToast("已经是最后一页了");
                    }
                }
                // Runs whether or not the result was valid, so an invalid response still closes
                // the loading dialog.
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                // The dialog is also dismissed from this completion hook, so both paths the
                // callback exposes close it.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void OnHomeLoadMore() {
        // mList stays null until page 1 arrives, so no load-more runs before then. With full pages
        // of 10, size is 10 × mPage. For example, 20 rows on page 2 gives 20 == 2 × 10, so page 3
        // is requested.
        if (mList != null && mList.size() == mPage * PAGE_SIZE) {
            // Incremented before the request because requestRecords reads mPage to build its
            // parameters.
            mPage++;
            requestRecords();
        }
    }
}
