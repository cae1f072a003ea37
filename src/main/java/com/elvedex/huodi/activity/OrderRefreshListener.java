/*
 * Turns pull gestures on the order list into page loads; isLoadingMore stops a second load while
 * one is in flight.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyOrderActivity activity;

	OrderRefreshListener(MyOrderActivity myOrder)
	{
		activity=myOrder;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		if(!activity.isLoadingMore)
		{
			activity.isLoadingMore=true;
			// A shown header means a pull-down, which restarts at page one on an emptied list;
			// otherwise the next page is loaded.
			if(refreshView.isHeaderShown())
			{
				activity.pageIndex=1;
				activity.orders.clear();
				activity.loadOrders(activity.pageIndex,true);
			}
			else
			{
				activity.pageIndex++;
				activity.loadOrders(activity.pageIndex,false);
			}
		}
		else
		{
			activity.orderListView.onRefreshComplete();
		}
	}
}
