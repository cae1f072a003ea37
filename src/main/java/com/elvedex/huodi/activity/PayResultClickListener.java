/*
 * Leaves the payment result screen. Source "1" opens the order list first, source "2" sets result
 * code 10010 for the caller, and any other source just closes.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class PayResultClickListener implements View.OnClickListener
{
	final MyDemandPayResultActivity activity;

	PayResultClickListener(MyDemandPayResultActivity myDemandPayResultActivity)
	{
		activity=myDemandPayResultActivity;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.source.equals("1"))
		{
			activity.startActivity(new Intent(activity.mContext, MyOrderActivity.class));
		}
		else if(activity.source.equals("2"))
		{
			activity.setResult(10010);
		}
		activity.finish();
	}
}
