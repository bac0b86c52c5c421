/*
 * Opens the share screen for a share link, fetching the link from the server the first time and
 * caching it in shareUrl. toShare and getShare call each other: toShare fetches when nothing is
 * cached, and a successful fetch calls toShare again, which then opens the screen. When a dialog
 * is requested, context must be a BaseActivity because of the casts.
 */
package com.selrinix.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.activity.ShareGetPriceActivity;
import com.selrinix.api.HttpHelper;
import com.selrinix.api.ResultDTO;
import com.selrinix.api.ResultDTOCallback;

public class HbShareHelper {
    Context context;
    String shareUrl;
    public HbShareHelper(Context mContext){
        context = mContext;
    }

    public void toShare(){
        // A cached link skips the network entirely on later calls.
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareGetPriceActivity.showWithTitle(context, shareUrl, context.getString(R.string.mine_share));

        } else {
            getShare(true);
        }
    }

    public void getShare(final boolean needDialog){
        if (!NetWorkUtil.isNetworkAvailable(YzjApplication.mInstance)) {
            ToastUtil.shortToast(R.string.nonetwork);
            return;
        }
        if (needDialog) {
            ((BaseActivity) context).showLoadingDialog();
        }
        HttpHelper.httpPost(HttpHelper.getRequestParams_UserShare(), new ResultDTOCallback() {
            @Override
            public void onSuccess(ResultDTO resultDTO) {
                if (needDialog) {
                    ((BaseActivity) context).dismissLoadingDialog();
                }
                if (!TextUtils.isEmpty(resultDTO.result)) {
                    JSONObject object = JSON.parseObject(resultDTO.result);
                    shareUrl = object.getString("bonusUrl");
                    if (!TextUtils.isEmpty(shareUrl)) {
                        toShare();
                    }
                }
            }

            @Override
            public void onFinished() {
                if (needDialog) {
                    ((BaseActivity) context).dismissLoadingDialog();
                }
            }
        });
    }
}
