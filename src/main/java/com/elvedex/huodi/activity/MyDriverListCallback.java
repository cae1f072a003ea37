/*
 * Parses one page of favourite drivers, appends it to the activity's shared driver list and
 * rebinds the list view to the whole list. An empty page shows the empty view when a refresh finds
 * no drivers at all; otherwise it tells the user there are no more. The loading dialog closes on
 * failure and at the end of every reply, parsed or not.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MyDriverEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class MyDriverListCallback extends ResponseHandler
{
	/**
	 * Refresh flag from the caller; with an empty page it decides between the empty view and the
	 * no-more toast.
	 */
	final boolean refresh;
	final MyDriverActivity activity;

	MyDriverListCallback(MyDriverActivity myDriver, boolean refresh_data)
	{
		activity=myDriver;
		refresh=refresh_data;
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
		try
		{
			JSONObject obj=new JSONObject(content);
			JSONObject data=obj.getJSONObject("data");
			String code=data.getString("code");
			if(code.equals("0"))
			{
				JSONArray drivers=obj.getJSONObject("data").getJSONArray("info");
				// A missing key makes getString throw and ends the loop. Rows already added stay
				// in the list, but no adapter is set for them.
				if(drivers.length()>0)
				{
					for(int i=0;i<drivers.length();i++)
					{
						activity.currentDriver=new MyDriverEntity();
						activity.currentDriver.setId(drivers.getJSONObject(i).getString("id"));
						activity.currentDriver.setUserId(drivers.getJSONObject(i).getString("user_id"));
						activity.currentDriver.setAddTime(drivers.getJSONObject(i).getString("add_time"));

						activity.currentDriver.setArea(drivers.getJSONObject(i).getString("area"));
						activity.currentDriver.setFocusUserId(drivers.getJSONObject(i).getString("focus_user_id"));
						activity.currentDriver.setLicensePlate(drivers.getJSONObject(i).getString("license_plate"));
						activity.currentDriver.setPortrait(drivers.getJSONObject(i).getString("portrait"));
						activity.currentDriver.setRealName(drivers.getJSONObject(i).getString("real_name"));
						activity.currentDriver.setScore(drivers.getJSONObject(i).getString("score"));
						activity.currentDriver.setUserAccount(drivers.getJSONObject(i).getString("user_account"));
						activity.currentDriver.setOrderCount(drivers.getJSONObject(i).getString("order_count"));
						activity.drivers.add(activity.currentDriver);
					}
					DriverListAdapter dAdapter=new DriverListAdapter(this,activity.mContext, R.layout.item_list_my_driver_v2,activity.drivers);
					activity.driverListView.setAdapter(dAdapter);
					// Resizes the list to fit all its rows, as the pull-to-refresh on this screen
					// wraps a ScrollView.
					Utils.setListViewHeightBasedOnChildren(activity.driverListView);
				}
				else
				{
					// For example, a refresh whose first page is empty, with the list already
					// cleared, shows the empty view; an empty page 3 shows the toast instead.
					if(refresh&&activity.drivers.size()<=0)
					{
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.driverListView.setAdapter(null);
					}
					else
					{
						Toast.makeText(activity.mContext,"已经没有更多啦…",Toast.LENGTH_SHORT).show();
					}
				}
			}
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
		activity.loading.dismiss();
	}

}
