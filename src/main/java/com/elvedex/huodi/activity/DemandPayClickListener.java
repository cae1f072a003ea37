/*
 * Starts payment for one bidding record, then closes the bidding screen. The demand id and price
 * come from the bidding activity, and the driver id comes from the row's record.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.BiddingRecordEntity;

class DemandPayClickListener implements View.OnClickListener
{
	final BiddingRecordAdapter adapter;
	final BiddingRecordEntity record;

	DemandPayClickListener(BiddingRecordAdapter bidRecAdapter, BiddingRecordEntity biddingRecord)
	{
		adapter=bidRecAdapter;
		record=biddingRecord;
	}

	@Override
	public void onClick(View v)
	{
		Intent payIntent=new Intent();
		payIntent.putExtra("demand_id",adapter.parent.biddingActivity.demandId);
		payIntent.putExtra("pay_price", adapter.parent.biddingActivity.payPrice);
		payIntent.putExtra("driver_id",record.getDriverId());

		payIntent.setClass(adapter.parent.biddingActivity.mContext, DemandPayActivity.class);
		adapter.parent.biddingActivity.startActivity(payIntent);
		// Finishing after the launch takes the bidding screen off the back stack, so Back from
		// payment skips it.
		adapter.parent.biddingActivity.finish();
	}
}
