/*
 * Handles pull-to-refresh on DriverOrderActivity's order list. A header pull resets page to 1,
 * clears orders and loads the newest page; a footer pull increments page and loads more. While
 * isLoadingMore is set, a new pull is only completed and no request is started.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

/**
 * 司机端-订单列表（全部）
 */
class DriverOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final DriverOrderActivity activity;

    DriverOrderRefreshListener(DriverOrderActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!this.activity.isLoadingMore) {
            // The flag is set before any request, so a second pull that arrives before the
            // response is ignored.
            this.activity.isLoadingMore = true;
            if (refreshView.isHeaderShown()) {
                this.activity.page = 1;
                this.activity.orders.clear();
                this.activity.loadOrders(this.activity.page, true);// 刷新最新的
            } else {
                DriverOrderActivity driverOrderActivity = this.activity;
                driverOrderActivity.page++;
                this.activity.loadOrders(this.activity.page, false);// 加载更多
            }
        } else {
            this.activity.orderListView.onRefreshComplete();
        }
    }
}
