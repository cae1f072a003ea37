/*
 * Pull handler for the notice list. A header pull while idle resets to page 1, clears the shared
 * notices list and reloads. A pull that arrives while a load is running only ends the refresh
 * animation.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.isLoadingMore) {
            // Set before loading so overlapping pulls are ignored until NoticeCallback clears the
            // flag on success or failure.
            activity.isLoadingMore = true;
            if (refreshView.isHeaderShown()) {
                activity.pageIndex = 1;
                // Cleared before loading because NoticeCallback only appends to this list.
                activity.notices.clear();
                activity.loadNotices(activity.pageIndex, true);
            }
        } else
            activity.noticeListView.onRefreshComplete();
    }

}
