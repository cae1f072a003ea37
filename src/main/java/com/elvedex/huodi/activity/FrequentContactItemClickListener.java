/*
 * Shows a toast with the id of the tapped contact, read from the activity's shared contact list.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elvedex.huodi.db.entity.ContactEntity;

class FrequentContactItemClickListener implements AdapterView.OnItemClickListener
{

	/**
	 * Only its activity is used, to reach the contact list and the context for the toast.
	 */
	final FrequentContactCallback callback;

	FrequentContactItemClickListener(FrequentContactCallback frequentContactCallback)
	{
		callback=frequentContactCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// the pull-to-refresh header occupies position 0
		Toast.makeText(callback.activity.mContext,"ID:"+((ContactEntity)callback.activity.contacts.get(position-1)).getId(),Toast.LENGTH_SHORT).show();
	}
}
