/*
 * On pull-to-refresh, clears the tab titles and address rows that YoukaMainInfoCallback appends
 * to, so reloaded data is not doubled. It then asks the activity to reload home data and ends the
 * refresh indicator right after loadHome returns.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class YoukaMainRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
  final YoukaMainActivity activity;

  YoukaMainRefreshListener(YoukaMainActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    activity.pageList.clear();
    activity.addressList.clear();
    activity.loadHome();
    refreshView.onRefreshComplete();
  }
}
