/*
 * Handles the withdrawal submit response. Code "0" opens RefoundResultActivity with the saved
 * amount and way under request code 101, and any other code shows the server's msg as a toast. The
 * loading dialog is dismissed on failure, on success and after a JSON error.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class WithdrawSubmitCallback extends ResponseHandler {

    final RefoundActivity activity;

    WithdrawSubmitCallback(RefoundActivity refoundActivity) {
        this.activity = refoundActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject object = (new JSONObject(result)).getJSONObject("data");
            String code = object.getString("code");
            // msg is read before the code check, so a success body without msg is treated as a
            // JSON error and no result screen opens.
            String message = object.getString("msg");

            if (code.equals("0")) {
                Intent refound = new Intent();
                refound.putExtra("refound_money", activity.money);
                refound.putExtra("refound_way", activity.way);
                refound.setClass(activity.mContext, RefoundResultActivity.class);

                activity.startActivityForResult(refound, 101);
            } else {
                Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
