/*
 * Handles FindDriverActivity actions by reporting the outcome as a toast: the message given at
 * construction when data.code is "0", otherwise the server's msg. The loading dialog is dismissed
 * on network failure and after parsing, and a malformed reply shows no toast.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ToastMessageCallback extends ResponseHandler {

    final FindDriverActivity activity;
    final String message;

    ToastMessageCallback(FindDriverActivity activity, String message) {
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
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject dataObj = resp.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");
            // The success text comes from the caller, so one class can serve several actions,
            // while failures use the server's wording.
            if (code.equals("0")) {
                Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
