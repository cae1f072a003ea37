/*
 * Opens the favourite-driver popup from the my-driver screen with request code 100, so its result
 * comes back through that activity's onActivityResult.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupFavDriverActivity;

class AddFavDriverClickListener implements View.OnClickListener
{

	final MyDriverActivity activity;

	AddFavDriverClickListener(MyDriverActivity myDriver)
	{
		activity=myDriver;
	}

	@Override
	public void onClick(View v)
	{
		Intent popupFavIntent=new Intent();
		popupFavIntent.setClass(activity.mContext, PopupFavDriverActivity.class);
		activity.startActivityForResult(popupFavIntent, 100);
	}
}
