/*
 * Closes the loading dialog once the forgot-password code request ends, whether it failed or got a
 * reply. The reply text itself is not read here.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

/**
 * 忘记密码发送验证码
 */
class ForgetPwdSendCodeCallback extends ResponseHandler {

    ForgetPwdSendCodeListener sendCodeListener;

    ForgetPwdSendCodeCallback(ForgetPwdSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // The dialog is reached through the listener's activity, so the listener passed in must
        // not be null.
        super.onFailure(call, e);

        (sendCodeListener.activity.loading).dismiss();
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);

        (sendCodeListener.activity.loading).dismiss();
    }

}
