/*
 * Turns pull gestures on the bidding record list into page loads. A header pull restarts from page
 * 1 with a cleared records list and a replacing load; a footer pull asks for the next page. The
 * shared requesting flag, set here and cleared by BiddingRecordListCallback, keeps a second
 * request from starting while one runs.
 */
package com.elvedex.huodi.activity;

import android.widget.ListView;

import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;

class BiddingRecordRefreshListener
    implements com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener<ListView>
{
    final MyDemandBiddingRecordActivity biddingActivity;
    BiddingRecordRefreshListener(MyDemandBiddingRecordActivity myDemandBiddingRecordActivity)
    {
        biddingActivity = myDemandBiddingRecordActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        if (!biddingActivity.requesting)
        {
            biddingActivity.requesting = true;
            if (pulltorefreshbase.isHeaderShown())
            {
                biddingActivity.page = 1;
                biddingActivity.records.clear();
                biddingActivity.loadRecords(biddingActivity.page, true);
            } else
            {
                biddingActivity.page++;
                biddingActivity.loadRecords(biddingActivity.page, false);
            }
        } else
        {
            // A pull made during a request still needs onRefreshComplete, so the pull ends without
            // starting a load.
            biddingActivity.listView.onRefreshComplete();
        }
    }
}
