/*
 * Opens the detail screen of the driver who placed the tapped bidding record, passing that
 * driver's id as the driver_id extra.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.db.entity.BiddingRecordEntity;

class BiddingRecordItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Gives access to the bidding activity. Its records list backs the rows, and its context and
	 * startActivity launch the detail screen.
	 */
	final BiddingRecordListCallback callback;

	BiddingRecordItemClickListener(BiddingRecordListCallback biddingRecordListCallback)
	{
		callback=biddingRecordListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent=new Intent();
		// The list's pull-to-refresh header takes position 0, so row n is records[n - 1].
		intent.putExtra("driver_id",((BiddingRecordEntity)callback.biddingActivity.records.get(position - 1)).getDriverId());
		intent.setClass(callback.biddingActivity.mContext, DriverDetailActivity.class);
		callback.biddingActivity.startActivity(intent);
	}
}
