/*
 * Ends the verification-code request started by SendCodeClickListener: success and failure both
 * only close the loading dialog, and the response body is not read.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class SendCodeCallback extends ResponseHandler {
    final SendCodeClickListener parent;

    SendCodeCallback(SendCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.parent.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        this.parent.activity.loading.dismiss();
    }
}
