/*
 * Pages the bonus list. A header pull reloads from page 1, and a footer pull asks for the next
 * page. The activity's isLoading flag blocks a second request while one is running.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class ShareOutBonusRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final YoukaShareOutBonusActivity activity;

    ShareOutBonusRefreshListener(YoukaShareOutBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.isLoading) {
            activity.isLoading = true;
            if (refreshView.isHeaderShown()) {
                activity.page = 1;
                // Clearing first keeps reloaded records from being appended after the old ones.
                activity.bonusList.clear();
                activity.loadShareOutBonus();
            } else {
                // Clearing hasNextPage makes an empty reply show a toast instead of the no-data
                // hint.
                activity.hasNextPage = false;
                activity.page++;
                activity.loadShareOutBonus();
            }
        } else {
            // A pull during a load only ends the refresh animation.
            activity.pullToRefreshListView.onRefreshComplete();
        }

    }
}
