/*
 * Drives paging for ShopMainActivity's goods list. Pull-down resets to page 1 with an empty list,
 * while pull-up asks for the next page.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新和上拉加载更多监听器实现类
 */
class ShopMainRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final ShopMainActivity activity;

    ShopMainRefreshListener(ShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMorePages = true;
        activity.page = 1;
        activity.goodsList.clear();
        activity.loadGoods();
        // The refresh indicator is closed right after the request starts, not when the response
        // arrives.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMorePages = false;
        // For example, from page 1 a pull-up loads page 2, and its goods are appended to
        // goodsList.
        activity.page += 1;
        activity.loadGoods();
        refreshView.onRefreshComplete();
    }
}
