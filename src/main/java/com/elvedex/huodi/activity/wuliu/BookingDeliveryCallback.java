/*
 * Handles the server reply to a delivery booking made from FaHuoActivity. On a network failure it
 * logs the message and closes the loading dialog. On a reply it reads the data object: code "0"
 * tells the activity the booking succeeded and opens FaHuoStatusActivity with the returned Id and
 * VerificationCode, and any other code shows data.msg in a toast. The loading dialog is dismissed
 * on every path, including a JSON parse error.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.elvedex.huodi.http.ResponseHandler;

class BookingDeliveryCallback extends ResponseHandler {
    final FaHuoActivity activity;

    BookingDeliveryCallback(FaHuoActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        Log.e(this.activity.TAG, "" + e.getMessage());
        this.activity.loading.dismiss();
    }

    public void onSuccess(String text) {
        super.onSuccess(text);
        Log.d(this.activity.TAG, "BookingDelivery:" + text);

        try {
            JSONObject json = new JSONObject(text);
            String code = json.getJSONObject("data").getString("code");
            // text is reused to hold data.msg; it is only displayed when code is not "0".
            text = json.getJSONObject("data").getString("msg");
            if(code.equals("0")) {
                // The activity is notified before Results is read, so a reply with code "0" but no
                // Results, Id or VerificationCode still counts as success there, yet the
                // JSONException skips the status screen.
                this.activity.onBookingSucceeded();
                JSONObject results = json.getJSONObject("data").getJSONObject("Results");
                String id = results.getString("Id");
                String verificationCode = results.getString("VerificationCode");

                Intent intent = new Intent(this.activity.mContext, FaHuoStatusActivity.class);
                intent.putExtra("Id", id);
                intent.putExtra("VerificationCode", verificationCode);
                // The status screen's result comes back to FaHuoActivity tagged with request code
                // 108.
                this.activity.startActivityForResult(intent, 108);
            } else {
                Toast.makeText(this.activity.mContext, text, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }

        // Runs after the catch as well, so a malformed reply still closes the dialog.
        this.activity.loading.dismiss();
    }
}
