/*
 * Confirms a driver deletion. The dialog closes first, then the activity deletes the long-pressed
 * driver, reached through the listener's adapter and callback.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DriverDeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener
{

	final DriverLongClickListener listener;

	DriverDeleteConfirmListener(DriverLongClickListener driverLongClickListener)
	{
		listener=driverLongClickListener;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		listener.adapter.callback.activity.deleteDriver(listener.driver.getId());
	}
}
