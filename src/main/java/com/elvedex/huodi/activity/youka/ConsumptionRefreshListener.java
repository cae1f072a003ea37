/*
 * Decides what a pull on the consumption list loads: a header pull restarts from page 1 with an
 * emptied list, and a footer pull asks for the next page. isLoading stops a second request until
 * the callback clears the flag.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class ConsumptionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final YoukaMyConsumptionActivity activity;

    ConsumptionRefreshListener(YoukaMyConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.isLoading) {
            activity.isLoading = true;
            if (refreshView.isHeaderShown()) {
                activity.page = 1;
                activity.consumptions.clear();
                activity.loadConsumptions();
            } else {
                activity.hasMore = false;
                activity.page++;
                activity.loadConsumptions();
            }
        } else {
            // A pull made while a load is running is closed at once, so its spinner does not stay
            // open.
            activity.pullToRefreshListView.onRefreshComplete();
        }
    }
}
