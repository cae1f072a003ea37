/*
 * Pages the bonus list from both pull directions. Pulling down resets to page 1, clears loaded
 * bonuses and reloads. Pulling up advances the page and loads it after the rows already shown.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class YoukaMyBonusRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
  final YoukaMyBonusActivity activity;

  YoukaMyBonusRefreshListener(YoukaMyBonusActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    activity.hasMore = true;
    activity.page = 1;
    activity.bonuses.clear();
    activity.loadBonusList();
    refreshView.onRefreshComplete();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    activity.hasMore = false;
    // For example, with page 2 shown, pulling up requests page 3; bonuses is not cleared, so the
    // new rows follow the old ones.
    activity.page++;
    activity.loadBonusList();
    refreshView.onRefreshComplete();
  }
}
