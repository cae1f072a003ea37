/*
 * Switches the order list between three states when a filter radio button is checked: unfinished
 * "1", finished "2" or cancelled "3".
 */
package com.elvedex.huodi.activity;

import android.widget.RadioGroup;

import com.elvedex.huodi.R;

class OrderFilterCheckedListener implements RadioGroup.OnCheckedChangeListener
{

	final MyOrderActivity activity;

	OrderFilterCheckedListener(MyOrderActivity myOrderActivity)
	{
		activity=myOrderActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch(checkedId)
		{
			case R.id.radioButton1:
				activity.orderState="1";
				activity.defaultStateLabel="未完成";
				// Each case restarts paging with page one, an emptied list and a refresh load
				// under the new state.
				activity.pageIndex=1;
				activity.orders.clear();
				activity.loadOrders(activity.pageIndex,true);
				break;
			case R.id.radioButton2:
				activity.orderState="2";
				activity.defaultStateLabel="已完成";
				activity.pageIndex=1;
				activity.orders.clear();
				activity.loadOrders(activity.pageIndex,true);
				break;
			case R.id.radioButton3:
				activity.orderState="3";
				activity.defaultStateLabel="已取消";
				activity.pageIndex=1;
				activity.orders.clear();
				activity.loadOrders(activity.pageIndex,true);
				break;
			// Any other checked id leaves the state and the list unchanged.
			default:
				break;
		}
	}
}
