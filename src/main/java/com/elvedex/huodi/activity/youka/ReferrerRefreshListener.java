package com.elvedex.huodi.activity.youka;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class ReferrerRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final YoukaReferrerActivity activity;

    ReferrerRefreshListener(YoukaReferrerActivity youkaReferrerActivity) {
        this.activity = youkaReferrerActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // isLoading drops overlapping refreshes. The pull gesture is ended right away so the
        // spinner does not hang.
        if (this.activity.isLoading) {
            this.activity.pullToRefreshListView.onRefreshComplete();
            return;
        }
        this.activity.isLoading = true;
        // A pull from the header reloads page 1 from an empty list. A pull from the footer fetches
        // the next page. isLoading is cleared once the request ends.
        if (pullToRefreshBase.isHeaderShown()) {
            this.activity.page = 1;
            this.activity.referrerList.clear();
            this.activity.loadReferrers();
            return;
        }
        this.activity.page++;
        this.activity.loadReferrers();
    }
}
