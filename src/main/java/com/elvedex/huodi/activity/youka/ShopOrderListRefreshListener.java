/*
 * Drives paging for ShopOrderListActivity. Pull-down clears orderList and reloads page 1, while
 * pull-up requests the next page so its records are appended.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新和上拉加载更多监听器实现类
 */
class ShopOrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final ShopOrderListActivity activity;

    ShopOrderListRefreshListener(ShopOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMorePages = true;
        activity.page = 1;
        activity.orderList.clear();
        activity.loadOrders();
        // The indicator is closed as soon as loading starts, without waiting for the response.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMorePages = false;
        activity.page += 1;
        activity.loadOrders();
        refreshView.onRefreshComplete();
    }
}
