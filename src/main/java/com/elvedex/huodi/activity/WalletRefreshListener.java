/*
 * Pull handler for the wallet screen's scroll view. It resets to page 1, clears the shared records
 * list and reloads. It then ends the refresh animation at once, without waiting for the reply.
 */
package com.elvedex.huodi.activity;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class WalletRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyWalletActivity activity;

    WalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageIndex = 1;
        // Cleared before reloading because WalletInfoCallback only appends to this list.
        activity.records.clear();
        activity.loadRecords(activity.pageIndex, false);
        // Completed right after the request is sent, so the animation ends before the reply
        // arrives.
        refreshView.onRefreshComplete();
    }
}
