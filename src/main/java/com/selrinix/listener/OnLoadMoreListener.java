package com.selrinix.listener;

/**
 * 加载更多接口
 */
public interface OnLoadMoreListener {
    /***
     * 上拉刷新，加载更多
     */
    void OnHomeLoadMore();
}
