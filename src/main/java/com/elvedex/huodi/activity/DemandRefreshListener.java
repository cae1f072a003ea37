/*
 * Maps pull gestures on the demand list to loads. A header pull resets page to 1, clears the
 * shared demands list and asks for a replacing load; a footer pull increments page and appends.
 * The requesting flag, cleared by DemandListCallback, keeps a second request from starting; a pull
 * made during one only ends the refresh animation.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class DemandRefreshListener
    implements com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener<ListView>
{
    final MyDemandActivity demandActivity;
    DemandRefreshListener(MyDemandActivity myDemandActivity)
    {
        demandActivity = myDemandActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        if (!demandActivity.requesting)
        {
            demandActivity.requesting = true;
            if (pulltorefreshbase.isHeaderShown())
            {
                demandActivity.page = 1;
                demandActivity.demands.clear();
                demandActivity.loadDemands(demandActivity.page, true);
            } else
            {
                demandActivity.page++;
                demandActivity.loadDemands(demandActivity.page, false);
            }
        } else
        {
            demandActivity.listView.onRefreshComplete();
        }
    }
}
