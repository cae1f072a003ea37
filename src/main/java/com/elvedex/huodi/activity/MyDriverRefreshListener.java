/*
 * Drives driver-list paging from pull gestures. A pull-down reloads page one into an emptied list,
 * and a pull-up asks for the next page.
 */
package com.elvedex.huodi.activity;

import android.widget.ScrollView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class MyDriverRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{
	final MyDriverActivity activity;

	MyDriverRefreshListener(MyDriverActivity myDriver)
	{
		activity=myDriver;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		activity.pageIndex=1;
		activity.drivers.clear();
		activity.loadDrivers(activity.pageIndex,true);
		// The indicator closes right after the loadDrivers call, without waiting for the reply.
		refreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		activity.pageIndex++;
		activity.loadDrivers(activity.pageIndex,false);
		refreshView.onRefreshComplete();
	}
}
