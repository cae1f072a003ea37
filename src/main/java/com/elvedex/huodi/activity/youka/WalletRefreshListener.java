/*
 * Pages the wallet list inside a pull-to-refresh scroll view. Pulling down resets to page 1 with
 * an empty list and isFirstLoad set. Pulling up moves to the next page with isFirstLoad cleared,
 * and both then call getDataList.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class WalletRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final YoukaWalletActivity activity;

    WalletRefreshListener(YoukaWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.isFirstLoad = true;// 第一次加载
        activity.page = 1;
        activity.listData.clear();
        activity.getDataList();
        // The refresh indicator is ended as soon as getDataList returns.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.isFirstLoad = false;// 非第一次加载
        activity.page++;
        activity.getDataList();
        refreshView.onRefreshComplete();

    }
}
