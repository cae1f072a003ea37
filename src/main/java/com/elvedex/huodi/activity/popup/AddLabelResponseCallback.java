/*
 * Handles the server reply to the add-label request that AddLabelSubmitListener posts. On success
 * it reads the data object, and only when its code is "0" does it hand the new label back and
 * close the popup; onFailure only delegates to ResponseHandler.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class AddLabelResponseCallback extends ResponseHandler {
    final AddLabelSubmitListener owner;

    AddLabelResponseCallback(AddLabelSubmitListener addLabelSubmitListener) {
        this.owner = addLabelSubmitListener;
    }

    public void onFailure(okhttp3.Request arg0, IOException arg1) {
        super.onFailure(arg0, arg1);
    }

    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject resultObject = new JSONObject(result);
            resultObject = resultObject.getJSONObject("data");
            String retCode = resultObject.getString("code");
            String retMsg = resultObject.getString("msg");
            // Any other code leaves the popup open with no result. A missing key throws
            // JSONException, which is caught below with the same outcome.
            if (retCode.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("label_id", resultObject.getString("label_id"));
                // The name comes from labelText as captured at submit time, not from the edit
                // field, so edits made after submitting do not change it.
                intent.putExtra("label_name", this.owner.activity.labelText);
                this.owner.activity.setResult(10010, intent);
                this.owner.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
