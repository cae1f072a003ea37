/*
 * Pages the recharge order list from pull gestures on the scroll view. Pull-down resets page to 1,
 * clears orderList and sets hasMore true. Pull-up advances page and sets hasMore false. Both then
 * call loadOrderList, whose callback reads hasMore to word an empty page.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class RechargeListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final YoukaRechargeListActivity activity;

    RechargeListRefreshListener(YoukaRechargeListActivity youkaRechargeListActivity) {
        this.activity = youkaRechargeListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        this.activity.hasMore = true;
        this.activity.page = 1;
        this.activity.orderList.clear();
        this.activity.loadOrderList();
        // onRefreshComplete runs right after the request is started, not when its reply arrives.
        pullToRefreshBase.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        this.activity.hasMore = false;
        this.activity.page++;
        this.activity.loadOrderList();
        pullToRefreshBase.onRefreshComplete();
    }
}
