/*
 * Tab list of announcements: HttpHelper supplies the category request params, and each tab page is
 * an InfoTabFragment.
 */
package com.selrinix.fragment;

import com.selrinix.api.HttpHelper;

/**
 * 公告
 */
public class InfoListTabFragment extends BaseListTabFragment{

    @Override
    public void setParams() {
        categoryParams = HttpHelper.getRequestParams_Information_categories();
        setTabFragmentClass(InfoTabFragment.class);
    }
}
