/*
 * Shows the server's message from a login-screen request as a short toast, and closes the loading
 * dialog on both success and failure.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 提示接口返回的信息
 */
class LoginMessageCallback extends ResponseHandler {

	final LoginActivity activity;

	LoginMessageCallback(LoginActivity activity) {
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
		try {
			// The message comes from data.msg. If data, code or msg is missing, the JSONException
			// is only printed and no toast appears.
			jsonObject = new JSONObject(str).getJSONObject("data");
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		(activity.loading).dismiss();
	}

}
