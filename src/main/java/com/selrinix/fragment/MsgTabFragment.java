/*
 * Message list tab: points the shared tab list at the message endpoint, renders rows with msg_item
 * and parses entries as MessageVO, and returns null for extra request parameters.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.MessageVO;

import org.xutils.http.RequestParams;

public class MsgTabFragment extends BaseTabFragment {

	@Override
	public void setParams() {
		url = ApiConstants.MESSAGE_MSGlIST();
		itemViewType = R.layout.msg_item;
		setResultClass(MessageVO.class);
	}

	@Override
	public RequestParams packageRequestParams() {
		return null;
	}

}
