/*
 * Routes pull-to-refresh gestures on the demand list. A header pull resets page to 1, clears
 * orderList and reloads; a footer pull increments page and appends the next page. The loadingMore
 * flag blocks overlapping loads, and DriverDemandCallback clears it when a response or failure
 * arrives.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

/**
 * 司机端业务大厅-刷新订单列表
 */
class DriverMainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final DriverMainActivity activity;

    DriverMainRefreshListener(DriverMainActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!this.activity.loadingMore) {
            this.activity.loadingMore = true;
            if (refreshView.isHeaderShown()) {
                this.activity.page = 1;
                this.activity.orderList.clear();
                this.activity.loadPage(this.activity.page, true);
            } else {
                DriverMainActivity driverMainActivity = this.activity;
                driverMainActivity.page++;
                this.activity.loadPage(this.activity.page, false);
            }
        } else {
            // While a load is still running, the gesture is simply completed so the pull indicator
            // does not stay shown.
            this.activity.orderListView.onRefreshComplete();
        }
    }
}
