/*
 * On pull-to-refresh, the activity is asked to reload the vehicle types, and the refresh is marked
 * complete right after that call returns.
 */
package com.elvedex.huodi.activity;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

//刷新车辆类型
class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final MainActivity activity;

    ScrollRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshGridView) {
        //刷新车辆类型
        activity.loadVehicleClasses();
        pullToRefreshGridView.onRefreshComplete();
    }
}
