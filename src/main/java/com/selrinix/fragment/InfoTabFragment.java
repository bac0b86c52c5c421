/*
 * Announcement tab page that sets up its base class with the information list URL, the
 * information_item row layout and InformationDTO as the type each result is parsed into.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.InformationDTO;

import org.xutils.http.RequestParams;

/**
 * 公告
 */
public class InfoTabFragment extends BaseTabFragment {

    @Override
    public void setParams() {
        requestUrl = ApiConstants.INFORMATION_GETINFOS();
        itemLayoutId = R.layout.information_item;
        setResultClass(InformationDTO.class);
    }

    @Override
    public RequestParams packageRequestParams() {
        return null;
    }
}
