/*
 * Handles the profile response for the evaluation screen. On code "0" it shows the account name
 * and, if present, the portrait, and binds both call controls to the account used as the telephone
 * number. Every path, whether success, a non-zero code, bad JSON or a network failure, ends by
 * dismissing the activity's loading dialog.
 */
package com.elvedex.huodi.activity.driver;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DriverInfoCallback extends ResponseHandler {
    final EvaluateShipperActivity activity;

    DriverInfoCallback(EvaluateShipperActivity activity) {this.activity = activity;}

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject jsonData = new JSONObject(content);
            // Expected shape: data holding code, msg and info, with info holding user_account and
            // portrait; code is compared as a string, not a number.
            JSONObject data = jsonData.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                JSONObject info = data.getJSONObject("info");
                String telephone = info.getString("user_account");
                // Both an empty string and the literal text "null" count as no portrait, leaving
                // the image view as it was.
                if (!info.getString("portrait").equals("") && !info.getString("portrait").equals("null")) {
                    Picasso.with(activity.mContext)
                            .load(info.getString("portrait"))
                            .placeholder(R.mipmap.default_portrait)
                            .into(activity.portraitImage);
                }
                activity.shipperNameText.setText(info.getString("user_account"));
                // The same number goes to the call icon and to the whole call row.
                activity.callImage.setOnClickListener(new CallImageClickListener(this, telephone));
                activity.callLayout.setOnClickListener(new CallLayoutClickListener(this, telephone));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
