/*
 * Shows a paged list of introduced customers. initData loads page 1. OnHomeLoadMore, called by the
 * adapter, advances mPage and loads the next page only when every earlier page came back full. A
 * page-1 response replaces the list and builds a new adapter, a later page is appended, and an
 * empty later page steps mPage back.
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
import com.selrinix.xsw_adapter.IntroduceCustomerListRecyclerAdapter;
import com.selrinix.xsw_bean.IntroduceCustomerListBean;

import java.util.List;

public class IntroduceCustomerListActivity extends XswBaseActivity {
	
	@BindView(R.id.rv_introduce_customers_list)
	XswBaseRecyclerView mRecyclerView;
	private int mPage = 1;
	private List<IntroduceCustomerListBean> mList;
	private IntroduceCustomerListRecyclerAdapter mAdapter;

	@Override
	protected int setResId() {
		return R.layout.activity_introduce_customers_list;
	}

	@Override
	protected void initData() {
		loadCustomerList();
	}

	private void loadCustomerList() {
		// Snapshot of the page this request asked for, used for the last-page toast.
		final int requestPage = mPage;
		HttpHelper.httpPost(HttpHelper.getRequestParams_Introduce_Customer_List(String.valueOf(mPage)),new ResultDTOCallback<ResultDTO>() {

			@Override
			public void onSuccess(ResultDTO result) {
				if(ResultHelper.isValid(result)){
					List<IntroduceCustomerListBean> list = ResultHelper.gsonToList(result.result,IntroduceCustomerListBean.class);
					if (mPage == 1) {
						mList = list;
						mAdapter = new IntroduceCustomerListRecyclerAdapter(IntroduceCustomerListActivity.this, mList);
						mAdapter.setOnLoadMoreListener(IntroduceCustomerListActivity.this);
						mRecyclerView.setAdapter(mAdapter);
					} else {
						if (list != null && list.size() > 0) {
							mList.addAll(list);
							mAdapter.notifyDataSetChanged();
						} else {
							// Undoes the increment from OnHomeLoadMore. For example, an empty page
							// 3 leaves mPage at 2, so the next load-more asks for page 3 again.
							mPage--;
						}
					}
					// Page 1 never shows the last-page toast, even when it is short. Later pages
					// show it when they return fewer than PAGE_SIZE items or nothing.
					if (((list == null ||list.size() < PAGE_SIZE) && requestPage !=1)) {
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
		// Loads only when every page so far was full (10 items each), e.g. 20 items on page 2
		// loads page 3. 15 items on page 2 means the last page was reached, so nothing is loaded.
		if (mList != null && mList.size() >= mPage * PAGE_SIZE) {
			mPage++;
			loadCustomerList();
		}
	}

}
