/*
 * Handles the reply to a request from DemandDetailActivity by showing a fixed message and
 * reloading the details. The reply body is not parsed, so any answer counts as success.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class ShowMessageCallback extends ResponseHandler {
    final DemandDetailActivity activity;
    final String message;

    ShowMessageCallback(DemandDetailActivity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT).show();
        // Reloading lets the detail view pick up whatever the request changed on the server.
        activity.loadDetail();
        activity.loading.dismiss();
    }
}
