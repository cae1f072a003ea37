/*
 * Turns a pull on the referral list into a load: a header pull resets page to 1 and empties
 * populars before loadPopularize, and a footer pull increments page. A pull made while isLoading
 * is set only closes the refresh indicator.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class PopularizeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final YoukaMyPopularizeActivity activity;

    PopularizeRefreshListener(YoukaMyPopularizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.isLoading) {
            activity.isLoading = true;
            if (refreshView.isHeaderShown()) {
                activity.page = 1;
                activity.populars.clear();
                activity.loadPopularize();
            } else {
                // Cleared before the request, so PopularizeListCallback treats an empty result as
                // the end of the list. Example: after two pull-ups from a fresh list, page is 3.
                activity.hasMore = false;
                activity.page++;
                activity.loadPopularize();
            }
        } else {
            activity.pullToRefreshListView.onRefreshComplete();
        }
    }
}
