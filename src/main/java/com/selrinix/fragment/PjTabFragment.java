/*
 * Shows a paged, pull-to-refreshable list of rating entries for one service and shop, using the
 * fragment arguments serviceId, shopId and hasPic. initData wires pull-to-refresh and load-more,
 * then calls firstGetData. firstGetData resets paging and raises loadGeneration before loadData
 * posts the current page, the page size and the stored city and coordinates. A reply is applied
 * only if its generation and page are still current. An applied reply appends its items and
 * advances pageIndex.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.jalvedex.uitra.PtrClassicFrameLayout;
import com.selrinix.BaseFragment;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.data.ServiceRateDTO;
import com.selrinix.db.SPManager;
import com.selrinix.defineview.ViewContainer;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.util.List;

public class PjTabFragment extends BaseFragment {

	@BindView(R.id.recycler_view)
	CustomRecyclerView zxRecyclerView;
	@BindView(R.id.list_pull_layout)
	PtrClassicFrameLayout listPullLayout;
	@BindView(R.id.content_layout)
	ViewContainer contentLayout;

	private String hasPic, serviceId, shopId;

	/**
	 * pageIndex is the next page to fetch, and only an applied reply advances it, so a failed or
	 * dropped request asks for the same page on the next load.
	 */
	private int pageIndex = 1, pageSize = 10;

	/**
	 * Raised on every restart of paging, so replies to requests sent before it are ignored.
	 */
	private int loadGeneration;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, serviceId, shopId and hasPic all stay null.
		if (getArguments() != null) {
			serviceId = getArguments().getString("serviceId");
			shopId = getArguments().getString("shopId");
			hasPic = getArguments().getString("hasPic");
		}
	}

	@Override
	public int onCreateView() {
		return R.layout.serviceallfragment;
	}



	@Override
	public void initData() {
		initListView();
	}

	private void initListView() {
		listPullLayout.setLastUpdateTimeRelateObject(this);
		listPullLayout.init(zxRecyclerView, new PtrClassicFrameLayout.RefreshListener() {
			@Override
			public void onRefresh() {
				firstGetData();
			}
		}, false);
		zxRecyclerView.initListLayout(1, true, getResources().getColor(R.color.losefocus));
		zxRecyclerView.setOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoad() {
				loadData(false);
			}
		});
		firstGetData();
	}

	public void firstGetData() {
		pageIndex = 1;
		loadGeneration++;
		loadData(false);
	}

	private void loadData(final boolean showDialog) {
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
			// The pull-to-refresh indicator is ended here because no request will reach
			// onFinished.
			listPullLayout.refreshComplete();
		} else {
			if (showDialog)
				showLoadingDialog();
			String lat = SPManager.getString("Lat");
			String lng = SPManager.getString("Lng");
			String city= SPManager.getString("CHOOSEDCITY");
			// Example: a load-more for page 2 is pending when the user pulls to refresh, so
			// loadGeneration goes from 3 to 4 and pageIndex to 1, and the page 2 reply fails the
			// check and is dropped. Two load-mores for page 2 are also handled: the first reply
			// moves pageIndex to 3, so the second fails the check.
			final int requestPage = pageIndex;
			final int requestGeneration = loadGeneration;
			HttpHelper.httpPost(HttpHelper.getRequestParams_ServiceRateList(serviceId, shopId, String.valueOf(requestPage), String.valueOf(pageSize),hasPic,city,lng,lat), new ResultDTOCallback() {
				@Override
				public void onSuccess(ResultDTO results) {
					if (requestGeneration != loadGeneration || requestPage != pageIndex) {
						return;
					}
					if (ResultHelper.isValid(results)) {
						List<ServiceRateDTO> list = ResultHelper.gsonToList(results.result, ServiceRateDTO.class);
						// Page 1 replaces the list and chooses between the empty view and the
						// content, while later pages only append.
						if(requestPage==1){
							zxRecyclerView.clearItemViews();
							ViewContainer.showEmptyOrContent(contentLayout, list);
						}
						zxRecyclerView.addItemViews(R.layout.servicepj_item, list,pageSize);
						zxRecyclerView.notifyDataSetChanged();
						pageIndex++;
					}
				}

				@Override
				public void onFinished() {
					if (showDialog)
						dismissLoadingDialog();
					listPullLayout.refreshComplete();
				}
			});
		}
	}
}
