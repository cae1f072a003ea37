/*
 * Turns pull gestures on the order list into page loads, with FaHuoOrderActivity.isRequesting
 * blocking overlap until FaHuoOrderCallback clears it.
 */
package com.elvedex.huodi.activity.wuliu;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class FaHuoOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FaHuoOrderActivity activity;

    FaHuoOrderRefreshListener(FaHuoOrderActivity faHuoOrderActivity) {
        activity = faHuoOrderActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        if (!activity.isRequesting) {
            activity.isRequesting = true;

            // Pulling the header restarts at page 1 with an empty list. Pulling the footer loads
            // the next page, e.g. pageIndex 3 becomes 4, and its rows are appended.
            if (refreshView.isHeaderShown()) {
                activity.pageIndex = 1;
                activity.orderList.clear();
                activity.loadOrders();
            } else {
                activity.pageIndex++;
                activity.loadOrders();
            }
        } else {
            activity.pullToRefreshListView.onRefreshComplete();
        }
    }
}
