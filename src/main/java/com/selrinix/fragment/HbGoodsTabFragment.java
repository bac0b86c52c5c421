/*
 * Sets up a paged tab of bonus-mall products. setParams chooses the list endpoint, the goods_item
 * layout and MallProductVO as the result type. packageRequestParams then builds a POST with the
 * category, page number, page size and the search word.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.activity.HbStoreActivity;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.MallProductVO;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * 红包商城商品fragment
 */

public class HbGoodsTabFragment extends BaseTabFragment{
    /**
     * 设置请求参数
     */
    @Override
    public void setParams() {
        url = ApiConstants.MALLPRODUCT_LISTBONUS();
        itemViewType = R.layout.goods_item;
        setResultClass(MallProductVO.class);
    }

    @Override
    public RequestParams packageRequestParams() {
        RequestParams httpPostParams;
        httpPostParams = new RequestParams(url);
        httpPostParams.setMethod(HttpMethod.POST);
        httpPostParams.addBodyParameter("cat", String.valueOf(catId));
        httpPostParams.addBodyParameter("pageNo", String.valueOf(pageNo));
        httpPostParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        // The keyword comes from the host activity, so this tab must sit inside an
        // HbStoreActivity; any other host makes the cast throw ClassCastException.
        httpPostParams.addBodyParameter("keyword", ((HbStoreActivity) getActivity()).getSearchWord());
        return httpPostParams;
    }
}
