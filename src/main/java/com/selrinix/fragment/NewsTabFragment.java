/*
 * One news tab. setParams picks the news endpoint, the row layout and the ToolNewVO type.
 * packageRequestParams posts this tab's tag with pageNo and pageSize as form body fields.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.ToolNewVO;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class NewsTabFragment extends BaseTabFragment {

	@Override
	public void setParams() {
		url = ApiConstants.NEWS_LIST();
		itemViewType = R.layout.news_item;
		setResultClass(ToolNewVO.class);
	}

	@Override
	public RequestParams packageRequestParams() {
		// The request is built from url, so setParams must have run before this is called.
		RequestParams params = new RequestParams(url);
		params.setMethod(HttpMethod.POST);
		params.addBodyParameter("tag", String.valueOf(tag));
		params.addBodyParameter("pageNo", String.valueOf(pageNo));
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		return params;
	}

}
