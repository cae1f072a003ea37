/*
 * Handles the response to a demand-wait request by deferring both outcomes to ResponseHandler and
 * adding no UI work, so the activity's loading dialog is left untouched.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class DemandWaitEmptyCallback extends ResponseHandler {

    final DemandWaitActivity activity;

    DemandWaitEmptyCallback(DemandWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
    }
}
