/*
 * Shows a paged list of introduced partners. initData fetches page 1, and each load-more callback
 * fetches the next page into the same list. The first page creates the adapter around the result
 * list, and later pages append to mList and refresh the adapter. mPage is the shared page cursor:
 * it is advanced before a request and rolled back when a later page comes back empty.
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
import com.selrinix.xsw_adapter.IntroducePartnerListRecyclerAdapter;
import com.selrinix.xsw_bean.IntroducePartnerListBean;

import java.util.List;

public class IntroducePartnerActivity extends XswBaseActivity {
    @BindView(R.id.rv_introduce_partner_list)
    XswBaseRecyclerView mRecyclerView;
    private int mPage = 1;
    private List<IntroducePartnerListBean.ListBean> mList;
    private IntroducePartnerListRecyclerAdapter mAdapter;
    @Override
    protected int setResId() {
        return R.layout.activity_introduce_partner_list;
    }

    @Override
    protected void initData() {

        loadPartnerList();
    }

    private void loadPartnerList() {
        // Copied so that the last-page check judges the page this request asked for, even if mPage
        // drops during the callback.
        final int requestPage = mPage;
        HttpHelper.httpPost(HttpHelper.getRequestParams_Introduce_Partner(String.valueOf(mPage)), new ResultDTOCallback<ResultDTO>() {
            @Override
            public void onSuccess(ResultDTO result) {
                if (ResultHelper.isValid(result)) {
                    //解析请求到的数据
                    IntroducePartnerListBean data = ResultHelper.gsonToObj(result.result, IntroducePartnerListBean.class);
                    List<IntroducePartnerListBean.ListBean> list = null;
                    if (data != null) {
                        list = data.list;
                        if (mPage == 1) {
                            // A first page replaces any earlier list and adapter outright.
                            mList = list;
                            //适配器填充数据
                            mAdapter = new IntroducePartnerListRecyclerAdapter(IntroducePartnerActivity.this, mList);
                            mAdapter.setOnLoadMoreListener(IntroducePartnerActivity.this);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            //不是第一页
                            if (list != null && list.size() > 0) {
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page undoes the increment made in OnHomeLoadMore,
                                // so the next load-more asks for the same page again.
                                mPage--;
                            }
                        }
                    }
                    // A short or empty page after the first means there is no more data. For
                    // example, 4 rows on page 3 shows the toast, while a short page 1 never does.
                    if ((list == null || list.size() < PAGE_SIZE) && requestPage !=1 ) {
                        ToastUtil.showToast("已经是最后一页了");
                    }

                }
                // The dialog is closed here and again in onFinished, so it also goes away when the
                // result is invalid.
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
        // Until the first page arrives mList is null, and load-more does nothing.
        if(mList != null){
            // A new page is requested only when every page so far came back full (10 rows).
            // For example, 20 rows on page 2 loads page 3, but 15 rows does not.
            if(mList.size() >= mPage * PAGE_SIZE){
                mPage ++;
                loadPartnerList();
            }
        }
    }


}
