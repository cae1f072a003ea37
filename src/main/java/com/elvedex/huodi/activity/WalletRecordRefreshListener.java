/*
 * Pull handler for the wallet record list. A header pull while idle resets to page 1, clears
 * records and calls loadRecords with true. A footer pull while idle advances pageIndex and calls
 * loadRecords with false for the next page. A pull that arrives during a load only ends the
 * refresh animation.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class WalletRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyWalletRecordActivity activity;

    WalletRecordRefreshListener(MyWalletRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.isLoadingMore) {
            // Set before loading so overlapping pulls are ignored until WalletRecordCallback
            // clears the flag.
            activity.isLoadingMore = true;
            if (refreshView.isHeaderShown()) {
                activity.pageIndex = 1;
                // Cleared first because WalletRecordCallback only appends to this list.
                activity.records.clear();
                activity.loadRecords(activity.pageIndex, true);
            } else {
                // Example: with pages 1 and 2 loaded, pageIndex is 2, so this pull requests page
                // 3, whose entries are appended to records.
                ++activity.pageIndex;
                activity.loadRecords(activity.pageIndex, false);
            }
        } else
            activity.recordListView.onRefreshComplete();
    }
}
