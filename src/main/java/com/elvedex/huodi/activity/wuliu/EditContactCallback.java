/*
 * Handles the reply to saving a contact from FaHuoContactActivity. The server's msg is toasted
 * either way. On code "0" the activity finishes with result 10010; any other code leaves it open
 * so the form can be corrected and sent again. The loading dialog is dismissed on every path.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.elvedex.huodi.http.ResponseHandler;

class EditContactCallback extends ResponseHandler {
    final FaHuoContactActivity activity;

    EditContactCallback(FaHuoContactActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String text) {
        super.onSuccess(text);
        Log.d(this.activity.TAG, "EditCommonContact:" + text);

        try {
            JSONObject json = new JSONObject(text);
            String code = json.getJSONObject("data").getString("code");
            // text is reused to hold data.msg for both toasts.
            text = json.getJSONObject("data").getString("msg");
            if(code.equals("0")) {
                Toast.makeText(this.activity.mContext, text, Toast.LENGTH_SHORT).show();
                // The result is set before finish() so that the launching screen receives 10010 in
                // its result callback.
                this.activity.setResult(10010);
                this.activity.finish();
            } else {
                Toast.makeText(this.activity.mContext, text, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }

        // Still runs after finish(), since finishing the activity does not stop this method.
        this.activity.loading.dismiss();
    }
}
