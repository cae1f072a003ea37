/*
 * Shows each frequent contact's name and district in a list row.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.ContactEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class FrequentContactAdapter extends QuickAdapter
{

	/**
	 * Holds the response handler that created this adapter for the page just loaded.
	 */
	final FrequentContactCallback callback;
	FrequentContactAdapter(FrequentContactCallback frequentContactCallback, Context context, int layoutResID,List<ContactEntity> data)
	{
		super(context,layoutResID,data);
		callback=frequentContactCallback;
	}

	protected void bindContact(BaseAdapterHelper helper,final ContactEntity contact)
	{
		helper.setText(R.id.item_sec_name,contact.getName());
		helper.setText(R.id.item_sec_district,contact.getDistrict());
	}

	/**
	 * Every item must be a ContactEntity because convert casts it; any other type throws
	 * ClassCastException.
	 */
	@Override
	protected void convert(BaseAdapterHelper helper, Object item)
	{
		bindContact(helper, (ContactEntity)item);
	}
}
