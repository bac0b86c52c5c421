/*
 * A refresh and load-more listener whose two callbacks only log their flag; the other callbacks
 * are inherited unchanged from SimpleXRefreshListener.
 */
package com.selrinix.listener;

import com.andview.refreshview.XRefreshView;
import com.selrinix.util.LogUtils;

/**
 * XRefreshView 的下拉刷新 / 上拉加载监听。子类覆盖时先调 super，再做自己的加载。
 */
public class XswRefreshListener extends XRefreshView.SimpleXRefreshListener {

    @Override
    public void onRefresh(boolean isPullDown) {
        LogUtils.xswShowLog("onRefresh isPullDown=" + isPullDown);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        LogUtils.xswShowLog("onLoadMore isSilence=" + isSilence);
    }
}
