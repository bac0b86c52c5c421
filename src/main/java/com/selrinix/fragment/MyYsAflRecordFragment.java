/*
 * Record list tab: uses the vacation list endpoint, the aflrecord_item row layout and VacationVO
 * results, and returns null for request parameters.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.VacationVO;

import org.xutils.http.RequestParams;

public class MyYsAflRecordFragment extends BaseTabFragment {

	@Override
	public void setParams() {
		url = ApiConstants.VACATION_LIST();
		itemViewType = R.layout.aflrecord_item;
		setResultClass(VacationVO.class);
	}

	@Override
	public RequestParams packageRequestParams() {
		return null;
	}

}
