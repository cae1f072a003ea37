/*
 * Handles the reply to paying a logistics order sent through PayPasswordWatcher. On a network
 * failure it makes the password field focusable again and closes the loading dialog, leaving the
 * popup open. On a reply it toasts the server's msg and finishes the activity whatever the code,
 * setting result 10010 only when code is "0". The loading dialog is dismissed after every reply
 * too.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.elvedex.huodi.http.ResponseHandler;

class PayWuLiuOrderCallback extends ResponseHandler {
    final PayPasswordWatcher owner;

    PayWuLiuOrderCallback(PayPasswordWatcher owner) {
        this.owner = owner;
    }

    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Focusability is restored in both modes so the password field can be tapped and typed
        // into again.
        this.owner.activity.payPwdEditText.setFocusable(true);
        this.owner.activity.payPwdEditText.setFocusableInTouchMode(true);
        this.owner.activity.loading.dismiss();
    }

    public void onSuccess(String text) {
        super.onSuccess(text);

        try {
            JSONObject json = new JSONObject(text);
            String code = json.getJSONObject("data").getString("code");
            // text is reused to hold data.msg for both toasts.
            text = json.getJSONObject("data").getString("msg");
            if(code.equals("0")) {
                Toast.makeText(this.owner.activity.mContext, text, Toast.LENGTH_SHORT).show();
                this.owner.activity.setResult(10010);
                this.owner.activity.finish();
            } else {
                Toast.makeText(this.owner.activity.mContext, text, Toast.LENGTH_SHORT).show();
                // A non-zero code also closes the popup, but without setting 10010, so the caller
                // cannot read it as a successful payment.
                this.owner.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.owner.activity.TAG, e.getMessage().toString());
        }

        this.owner.activity.loading.dismiss();
    }
}
