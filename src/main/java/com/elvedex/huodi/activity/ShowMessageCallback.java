/*
 * Handles DriverDetailActivity requests by toasting a message fixed at construction whenever a
 * response arrives, without reading the body. The loading dialog is dismissed on both success and
 * failure.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class ShowMessageCallback extends ResponseHandler {

    final DriverDetailActivity activity;
    final String message;

    ShowMessageCallback(DriverDetailActivity activity, String message) {
        this.activity = activity;
        this.message=message;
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
        activity.loading.dismiss();
    }
}
