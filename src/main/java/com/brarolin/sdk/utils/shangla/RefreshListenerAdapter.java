package com.brarolin.sdk.utils.shangla;

/**
 * TwinklingRefreshLayout 的回调, 按需覆写
 */
public abstract class RefreshListenerAdapter {
    /**
     * 下拉松手(或 startRefresh)后开始刷新; 数据回来后调 finishRefreshing
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * 上拉松手(或自动加载)后开始加载更多; 数据回来后调 finishLoadmore
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
