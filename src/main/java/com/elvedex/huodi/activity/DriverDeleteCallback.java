/*
 * Handles the reply to a driver deletion. Success reloads the list from page one, and the loading
 * dialog closes either way.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class DriverDeleteCallback extends ResponseHandler
{

	final MyDriverActivity activity;

	DriverDeleteCallback(MyDriverActivity myDriver)
	{
		activity=myDriver;
	}

	@Override
	public void onFailure(Request call, IOException e)
	{
		super.onFailure(call, e);
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String content)
	{
		super.onSuccess(content);
		Toast.makeText(activity.mContext,"成功删除我的司机！",Toast.LENGTH_SHORT).show();
		// The empty view is hidden and the list emptied before the page-one reload, so the reload
		// decides afresh what to show.
		activity.emptyView.setVisibility(View.GONE);
		activity.drivers.clear();
		activity.pageIndex=1;
		activity.loadDrivers(activity.pageIndex,true);
		activity.loading.dismiss();
	}
}
