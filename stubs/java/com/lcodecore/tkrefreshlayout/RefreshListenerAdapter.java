/*
 * Stand-in for the TwinklingRefreshLayout library's RefreshListenerAdapter: the listener a
 * TwinklingRefreshLayout calls on refresh and on load-more; both callbacks do nothing by default.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
