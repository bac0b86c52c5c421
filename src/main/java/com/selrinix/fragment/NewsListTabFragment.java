/*
 * Builds a tabbed pager of news categories. initData sets the request, then getData posts it and
 * parses the result as a String[] of tags. refreshSm turns each tag into a NewsTabFragment page
 * titled with that tag and passes the tag in its arguments. It then connects the pager to
 * mSmartTabLayout.
 */
package com.selrinix.fragment;

import android.os.Bundle;

import com.jalvedex.smarttablayout.FragmentPagerItem;
import com.jalvedex.smarttablayout.FragmentPagerItemAdapter;
import com.jalvedex.smarttablayout.FragmentPagerItems;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;
import com.selrinix.util.NetWorkUtil;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

public class NewsListTabFragment extends BaseListTabFragment {

	int position;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When there are no arguments, position keeps its default of 0.
		if(getArguments()!=null)
			position = getArguments().getInt("position");
	}

	@Override
	public void setParams() {
		requestParams = HttpHelper.getRequestParams_News_tag();
		setTabFragmentClass(NewsTabFragment.class);
	}
	
	@Override
	public void initData() {
		// getData posts requestParams, so setParams must run first to fill it in.
		setParams();
		getData(true);
	}

	@Override
	public void getData(final boolean needDialog) {
		// With no network, the user sees a toast and nothing else happens: no request is sent and
		// no dialog opens.
		if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
			ToastUtil.shortToast(R.string.nonetwork);
		} else {
			if (needDialog) {
				showLoadingDialog();
			}
			// The dialog is closed in onFinished and checked against the same needDialog flag, so
			// it is dismissed only when this call opened it.
			HttpHelper.httpPost(requestParams, new ResultDTOCallback(){
				@Override
				public void onSuccess(ResultDTO resultDTO) {
					// An invalid result is ignored and the existing tabs stay as they were.
					if (ResultHelper.isValid(resultDTO)) {
						String[] array = ResultHelper.gsonToObj(resultDTO.result, String[].class);
						refreshSm(array);
					}
				}
				@Override
				public void onFinished() {
					if (needDialog) {
						dismissLoadingDialog();
					}
				}
			});
		}

	}

	public void refreshSm(String[] array) {
		// Stops on a null or empty tag list, or once the fragment has no activity.
		// FragmentPagerItems needs that activity as its context.
		if(array==null||array.length<1||getActivity()==null){
			return;
		}
		FragmentPagerItems fragments = new FragmentPagerItems(getActivity());
		for (int i = 0; i < array.length; i++) {
			Bundle bundle = new Bundle();
			// Each tag is both the page title and the "tag" argument of its page, so the tab label
			// matches the category that page loads.
			bundle.putString("tag", array[i]);
			fragments.add(FragmentPagerItem.of(array[i], tabFragmentClass,bundle));
		}
		
		// The child fragment manager is used because the tab pages are nested inside this
		// fragment.
		pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), fragments);
		mViewPager.setAdapter(pagerAdapter);
		// The offscreen limit equals the tab count, so all pages stay alive. With 5 tags the limit
		// is 5, and switching tabs never rebuilds a page or its loaded list.
		mViewPager.setOffscreenPageLimit(array.length);
		mViewPager.setCurrentItem(0);
		// This comes after setAdapter, so the tab strip reads its titles from the new adapter.
		mSmartTabLayout.setViewPager(mViewPager);
	}
	
}
