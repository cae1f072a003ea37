/*
 * Handles the password-login reply for LoginActivity. On success, parsing and what follows are
 * left to parseLoginResponse, and the loading dialog is closed afterwards. A network failure
 * closes the dialog and shows the exception text in a toast.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

/**
 * 登录回调
 */
class PasswordLoginCallback extends ResponseHandler {

	final LoginActivity activity;

	PasswordLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request call, IOException e) {
		super.onFailure(call, e);

		(activity.loading).dismiss();

		Toast.makeText(activity.mContext, "登录失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String str) {
		super.onSuccess(str);

		activity.parseLoginResponse(str);

		(activity.loading).dismiss();
	}

}
