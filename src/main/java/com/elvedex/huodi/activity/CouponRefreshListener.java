/*
 * Drives paging for the coupon list. A pull-down resets page to 1 and empties activity.coupons
 * before loading, so the response starts a fresh list. A pull-up shows the loading dialog,
 * advances page and loads with isLoadMore true, so the new entries are appended to the existing
 * coupons.
 */
package com.elvedex.huodi.activity;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final ShipperCouponActivity activity;

    CouponRefreshListener(ShipperCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.page = 1;
        this.activity.coupons.clear();
        this.activity.loadCoupons(this.activity.page, false);
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.loading.show("加载中…");
        this.activity.page = this.activity.page + 1;
        this.activity.loadCoupons(this.activity.page, true);
        refreshView.onRefreshComplete();
    }
}
