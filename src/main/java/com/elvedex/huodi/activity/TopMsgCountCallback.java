/*
 * Writes data.info from a code "0" reply, unchanged, into BaseActivity's txtTopMsgTotalNum text
 * view. Other codes, network failures and malformed replies leave the shown value as it was, and
 * no loading dialog is touched.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class TopMsgCountCallback extends ResponseHandler {
    final BaseActivity activity;

    TopMsgCountCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject data = resp.getJSONObject("data");
            // The displayed value is read from info, not msg.
            String errmsg = data.getString("info");
            String code = data.getString("code");

            if (code.equals("0")) {
                this.activity.txtTopMsgTotalNum.setText(errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
