/*
 * Asks for confirmation on a long press of a driver row. Confirming passes this listener, with its
 * driver, to DriverDeleteConfirmListener.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.db.entity.MyDriverEntity;
import cn.pedant.SweetAlert.SweetAlertDialog;

class DriverLongClickListener implements View.OnLongClickListener
{

	final DriverListAdapter adapter;
	final MyDriverEntity driver;

	DriverLongClickListener(DriverListAdapter driverListAdapter, MyDriverEntity driverEntity)
	{
		adapter=driverListAdapter;
		driver=driverEntity;
	}

	@Override
	public boolean onLongClick(View v)
	{
		new SweetAlertDialog(adapter.callback.activity.mContext, SweetAlertDialog.WARNING_TYPE)
				.setCancelText("取消")
				.setTitleText("确定要删除？")
				.showCancelButton(true)
				.setConfirmClickListener(new DriverDeleteConfirmListener(this))
				.show();
		// Returning false reports the long press as not consumed, after the dialog is already
		// showing.
		return false;
	}
}
