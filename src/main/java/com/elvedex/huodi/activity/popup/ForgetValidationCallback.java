/*
 * Handles the reply to the forget-password validation request sent by
 * ForgetValidationRequestListener. On failure and on success alike, it lets the base handler run
 * first and then hides the loading dialog that the listener showed.
 */
package com.elvedex.huodi.activity.popup;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class ForgetValidationCallback extends ResponseHandler {

    final ForgetValidationRequestListener owner;

    ForgetValidationCallback(ForgetValidationRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        owner.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        owner.activity.loading.dismiss();
    }
}
