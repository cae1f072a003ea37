/*
 * Turns pull gestures on the driver list into page loads, using the activity's hasMore flag as an
 * in-flight guard.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class FindDriverRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final FindDriverActivity activity;

    FindDriverRefreshListener(FindDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!this.activity.hasMore) {
            this.activity.hasMore = true;
            // A header pull restarts at page 1 and clears the list first, while a footer pull
            // requests the next page, for example page 2 after page 1.
            if (refreshView.isHeaderShown()) {
                this.activity.pageIndex = 1;
                this.activity.drivers.clear();
                this.activity.loadDrivers(this.activity.pageIndex, true);
            } else {
                this.activity.pageIndex++;
                this.activity.loadDrivers(this.activity.pageIndex, false);
            }
        } else {
            // A load is already running, so the gesture is only closed.
            this.activity.driverListView.onRefreshComplete();
        }
    }
}
