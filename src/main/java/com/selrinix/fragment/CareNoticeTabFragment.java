/*
 * Configures a BaseTabFragment to list care notices: setParams gives the list URL, the row layout
 * and MessageVO as the parsed type, and packageRequestParams returns null instead of custom
 * request parameters.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.MessageVO;

import org.xutils.http.RequestParams;

public class CareNoticeTabFragment extends BaseTabFragment {

    @Override
    public void setParams() {
        url = ApiConstants.MESSAGE_CARENOTICELIST();
        itemViewType = R.layout.carenotice_item;
        setResultClass(MessageVO.class);
    }

    @Override
    public RequestParams packageRequestParams() {
        return null;
    }
}
