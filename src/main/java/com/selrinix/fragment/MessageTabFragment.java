/*
 * Sets up the shared tab-list base to fetch information items from the info endpoint, show them as
 * information_item rows parsed as InformationDTO, and return null for request params.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.InformationDTO;

import org.xutils.http.RequestParams;

public class MessageTabFragment extends BaseTabFragment {

    @Override
    public void setParams() {
        url = ApiConstants.INFORMATION_GETINFOS();
        itemViewType = R.layout.information_item;
        setResultClass(InformationDTO.class);
    }

    @Override
    public RequestParams packageRequestParams() {
        return null;
    }

}
