/*
 * Handles the reply to deleting a common contact. The server's msg is toasted whatever the code.
 * Only when code is "0" does the activity reload its list through loadContacts. The loading dialog
 * is dismissed after a failure, a reply or a parse error.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.elvedex.huodi.http.ResponseHandler;

class DeleteCommonContactCallback extends ResponseHandler {
    final FaHuoCommonContactActivity activity;

    DeleteCommonContactCallback(FaHuoCommonContactActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String text) {
        super.onSuccess(text);

        try {
            JSONObject json = new JSONObject(text);
            // text is reused to hold data.code.
            text = json.getJSONObject("data").getString("code");
            String msg = json.getJSONObject("data").getString("msg");
            if(text.equals("0")) {
                Toast.makeText(this.activity.mContext, msg, Toast.LENGTH_SHORT).show();
                // The reload is started before the final dismiss below runs.
                this.activity.loadContacts();
            } else {
                Toast.makeText(this.activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }

        this.activity.loading.dismiss();
    }
}
