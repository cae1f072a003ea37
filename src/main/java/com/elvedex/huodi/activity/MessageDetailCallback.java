/*
 * Handles the response to a message-detail request. On a "0" code inside the data object, it fills
 * the activity's title, send time and content views from data.info. Every path dismisses the
 * loading dialog, including network failure, other codes and unparseable JSON.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class MessageDetailCallback extends ResponseHandler {
    final MessageDetailActivity activity;

    MessageDetailCallback(MessageDetailActivity messageDetailActivity) {
        this.activity = messageDetailActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // The base handler runs first, and then the loading dialog is closed so the screen is not
        // left blocked.
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            // Both code and msg must be present; a missing key throws JSONException and goes to
            // the catch below.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("0")) {
                JSONObject info = jsonObject.getJSONObject("info");
                activity.titleView.setText(info.getString("title"));
                // send_time is converted with the full date-and-time pattern, whereas the message
                // type list shows only the date.
                activity.timeView.setText(StringUtils.TimeStamp2Date(info.getString("send_time"), "yyyy-MM-dd HH:mm:ss"));
                activity.contentView.setText(info.getString("content"));
                // The dialog closes on code "0", on any other code and on a parse error.
                activity.loading.dismiss();
            } else {
                activity.loading.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loading.dismiss();
        }
    }
}
