/*
 * Parses one page of frequent contacts from the server's JSON reply and appends them to the
 * activity's shared contact list. The reply must have data.code equal to "0", and its data.info
 * array then supplies the rows. After the append, a FrequentContactAdapter over the whole list is
 * set on the list view along with an item click listener. Clearing isLoadingMore at the end lets
 * FrequentContactRefreshListener start the next load.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.ContactEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * Appends one page of contacts to the list. Every response clears the loading flag and stops the
 * refresh indicator.
 */
class FrequentContactCallback extends ResponseHandler
{

	final boolean refresh;
	final MyFrequentContactActivity activity;

	FrequentContactCallback(MyFrequentContactActivity myFrequent, boolean isRefresh)
	{
		activity=myFrequent;
		refresh=isRefresh;
	}

	@Override
	public void onFailure(Request call, IOException e)
	{
		super.onFailure(call, e);
		activity.contactListView.onRefreshComplete();
		activity.isLoadingMore=false;
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String content)
	{
		super.onSuccess(content);
		Log.d(activity.TAG, "content:" + content);
		try
		{
			JSONObject obj=new JSONObject(content);
			JSONObject dataInfo=obj.getJSONObject("data");
			if(dataInfo.getString("code").equals("0"))
			{
				JSONArray contacts=dataInfo.getJSONArray("info");
				// A missing key makes getString throw and ends the loop. Rows parsed before it
				// stay in the list, but no new adapter is set for them.
				for(int i=0;i<contacts.length();i++)
				{
					// Each row also goes into activity.currentContact, which keeps the last parsed
					// row afterwards.
					activity.currentContact=new ContactEntity();
					activity.currentContact.setId(contacts.getJSONObject(i).getString("id"));
					activity.currentContact.setContactName(contacts.getJSONObject(i).getString("contact_name"));
					activity.currentContact.setContactPhone(contacts.getJSONObject(i).getString("contact_phone"));

					activity.currentContact.setCityId(contacts.getJSONObject(i).getString("city_id"));
					activity.currentContact.setCityName(contacts.getJSONObject(i).getString("city_name"));
					activity.currentContact.setMapAddress(contacts.getJSONObject(i).getString("map_address"));
					activity.currentContact.setMapCoordinate(contacts.getJSONObject(i).getString("map_coordinate"));

					activity.contacts.add(activity.currentContact);
				}
				// A new adapter over the shared list is attached on a refresh and when loading more,
				// so the appended rows show.
				QuickAdapter contactAdapter=new FrequentContactAdapter(this,activity.mContext, R.layout.item_list_my_common_address,activity.contacts);
				if(refresh){
					activity.contactListView.setAdapter(contactAdapter);
				}else{
					activity.contactListView.setAdapter(contactAdapter);
				}
				activity.contactListView.setOnItemClickListener(new FrequentContactItemClickListener(this));

			}
			else
			{
				// A non-zero code leaves the list as it was and only shows a "read failed, please
				// retry" toast.
				Toast.makeText(activity.mContext,"数据读取失败，请重试！",Toast.LENGTH_SHORT).show();
			}
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
		// Reached after success, an error code or a JSON failure alike, so on all three paths the
		// indicator, the guard flag and the dialog are reset.
		activity.contactListView.onRefreshComplete();
		activity.isLoadingMore=false;
		activity.loading.dismiss();
	}

}
