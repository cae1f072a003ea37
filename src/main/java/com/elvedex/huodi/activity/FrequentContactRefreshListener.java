/*
 * Turns pull gestures on the contact list into page loads, with isLoadingMore letting only one
 * load run at a time.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class FrequentContactRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyFrequentContactActivity activity;

	FrequentContactRefreshListener(MyFrequentContactActivity myFrequent)
	{
		activity=myFrequent;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		if(!activity.isLoadingMore)
		{
			activity.isLoadingMore=true;
			// A shown header means a pull-down, which restarts at page one on an emptied list.
			// Otherwise the next page loads, e.g. page 3 after pages 1 and 2.
			if(refreshView.isHeaderShown())
			{
				activity.pageIndex=1;
				activity.contacts.clear();
				activity.loadContacts(activity.pageIndex,true);
			}
			else
			{
				activity.pageIndex++;
				activity.loadContacts(activity.pageIndex,false);
			}
		}
		else
		{
			// FrequentContactCallback clears the flag on every reply.
			activity.contactListView.onRefreshComplete();
		}
	}
}
