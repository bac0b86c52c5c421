/*
 * Paged list of transaction records. initData loads the page held in mPage. The first page creates
 * the adapter and registers this activity as its load-more listener, and later pages append to
 * mList. OnHomeLoadMore advances mPage and reloads only while mHasMore is set. Each valid response
 * sets mHasMore from whether it held at least PAGE_SIZE items.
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
import com.selrinix.xsw_adapter.TransactionRecordRecyclerAdapter;
import com.selrinix.xsw_bean.TransactionRecordListBean;

import java.util.List;

public class TransactionRecordActivity extends XswBaseActivity{

    @BindView(R.id.rv_transaction_record)
    XswBaseRecyclerView mRecyclerView;

    private List<TransactionRecordListBean> mList;
    private TransactionRecordRecyclerAdapter mAdapter;
    /**
     * 1-based page number sent with each request; raised by load-more and lowered again when a
     * later page comes back empty.
     */
    private int mPage = 1;
    /**
     * Starts true so the first load-more is allowed once mList exists.
     */
    private boolean mHasMore = true;

    @Override
    protected int setResId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initData() {
        loadRecords();
    }

    private void loadRecords() {
        // Captured before the request so the last-page check in the callback uses the page that
        // was asked for, even if mPage changes in the meantime.
        final int requestPage = mPage;
        HttpHelper.httpPost(HttpHelper.getRequestParams_Transaction_Record(String.valueOf(mPage), "0"),
                new ResultDTOCallback<ResultDTO>() {
                    @Override
                    public void onSuccess(ResultDTO resultDTO) {
                        if(ResultHelper.isValid(resultDTO)){
                            List<TransactionRecordListBean> list = ResultHelper.gsonToList(resultDTO.result,TransactionRecordListBean.class);
                            // A page with at least PAGE_SIZE items sets true so more may be
                            // loaded; a shorter page or a null list sets false.
                            mHasMore = list != null && list.size() >= PAGE_SIZE;
                            // Page 1 replaces both the list and the adapter, so any earlier pages
                            // are discarded rather than merged.
                            if(mPage == 1){
                                mList = list;
                                mList = ResultHelper.gsonToList(resultDTO.result,TransactionRecordListBean.class);
                                mAdapter = new TransactionRecordRecyclerAdapter(TransactionRecordActivity.this,mList);
                                mAdapter.setOnLoadMoreListener(TransactionRecordActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                            }else{
                                if(list!= null && list.size() > 0){
                                    mList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // An empty later page rolls mPage back to the last page that
                                    // held items.
                                    mPage--;
                                }
                                // On a later page, a short or empty result shows the last-page
                                // toast; requestPage keeps page 1 out of this check.
                                if((list == null || list.size() < PAGE_SIZE) &&
                                        requestPage != 1)
                                    ToastUtil.showToast("已经是最后一页了");
                            }
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFinished() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void OnHomeLoadMore() {
        // Load-more runs only while the last page received was a full page of 10 items.
        // Nothing happens before the first page has arrived.
        if(mList != null && mHasMore){
            mPage++;
            loadRecords();
        }
    }
}
