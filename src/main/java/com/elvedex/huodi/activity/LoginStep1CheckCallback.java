/*
 * Handles the reply to the account check in the first login step and opens the next screen for
 * that phone number. A data.code of "0" leads to the existing-user screen, and any other code
 * leads to the new-user screen. Both are started for a result with request code 100.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 检查注册用户是否存在
 */
class LoginStep1CheckCallback extends ResponseHandler {

	final LoginStep1Activity activity;

	LoginStep1CheckCallback(LoginStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request call, IOException e) {
		super.onFailure(call, e);

		(activity.loading).dismiss();
	}

	@Override
	public void onSuccess(String str) {
		super.onSuccess(str);

		JSONObject jsonObject;
		String code;
		try {
			jsonObject = new JSONObject(str).getJSONObject("data");
			code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			// Both target screens receive the typed account as the user_account extra.
			Intent intent = new Intent();
			intent.putExtra("user_account", activity.userAccount);
			if (code.equals("0")) {
				intent.setClass(activity.mContext, LoginStepOldUserActivity.class);
				activity.startActivityForResult(intent, 100);
			} else {
				intent.setClass(activity.mContext, LoginStepNewUserActivity.class);
				activity.startActivityForResult(intent, 100);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(activity.TAG, e.getMessage().toString());
		}

		// Re-enables the button that LoginStep1SubmitListener disabled before the request, even
		// when parsing failed.
		activity.nextStepButton.setEnabled(true);

		(activity.loading).dismiss();
	}

}
