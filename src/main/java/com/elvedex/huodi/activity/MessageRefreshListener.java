package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only one load runs at a time; an extra pull just closes the refresh indicator.
        if (!activity.loadingMore) {
            activity.loadingMore = true;
            if (refreshView.isHeaderShown()) {
                // Pulling down restarts at page 1 with an empty list; pulling up asks for the next
                // page.
                activity.pageIndex = 1;
                activity.messages.clear();
                activity.loadMessages(activity.pageIndex, true);
            } else {
                activity.pageIndex++;
                activity.loadMessages(activity.pageIndex, false);
            }
        } else {
            activity.listView.onRefreshComplete();
        }
    }
}
