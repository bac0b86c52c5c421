/*
 * One page of the coupon list: POSTs status, pageNo and pageSize to the user coupon list URL and
 * parses rows as UserCoupon. Status comes from catId.
 */
package com.selrinix.fragment;

import com.selrinix.R;
import com.selrinix.api.ApiConstants;
import com.selrinix.data.UserCoupon;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class CouponTabFragment extends BaseTabFragment {

    @Override
    public void setParams() {
        url = ApiConstants.USER_LISTCOUPONS();
        itemViewType = R.layout.coupon_item;
        setResultClass(UserCoupon.class);
    }
    /**
     * catId 0, 1 and 2 map to UNUSED, USED and EXPIRED; any other value gives an empty string.
     */
    private String getStatus(){
        if(catId==0){
            return "UNUSED";
        }else if(catId==1){
            return "USED";
        }else if(catId==2){
            return "EXPIRED";
        }
        return "";
    }

    @Override
    public RequestParams packageRequestParams() {
        // Builds a new POST request each time, so the current catId, pageNo and pageSize are read
        // when the call is made.
        RequestParams params = new RequestParams(url);
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("status", getStatus());
        params.addBodyParameter("pageNo", String.valueOf(pageNo));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        return params;
    }
}
