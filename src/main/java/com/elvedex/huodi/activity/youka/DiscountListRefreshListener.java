/*
 * Pull-to-refresh handler for the discount list. Pulling down restarts at page 1 with an emptied
 * list; pulling up requests the next page, whose entries are appended. Each direction sets
 * hasMoreData, which DiscountListCallback reads to word an empty reply.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class DiscountListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HandleDiscountListActivity activity;

    DiscountListRefreshListener(HandleDiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMoreData = true;
        activity.pageNo = 1;
        activity.discountList.clear();
        activity.loadDiscountList();
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.hasMoreData = false;
        activity.pageNo++;
        activity.loadDiscountList();
        refreshView.onRefreshComplete();
    }
}
