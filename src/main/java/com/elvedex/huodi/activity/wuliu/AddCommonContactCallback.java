/*
 * Handles the server reply to adding a frequent contact for FaHuoContactActivity. On success it
 * reads code and msg from the data object and may toast msg; on either outcome it dismisses the
 * activity's loading dialog.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加常用联系人请求回调
 *
 */
class AddCommonContactCallback extends ResponseHandler {


    final FaHuoContactActivity activity;

    AddCommonContactCallback(FaHuoContactActivity faHuoContactActivity) {
        activity = faHuoContactActivity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.d(activity.TAG, "AddCommonContact:" + response);
        try {
            JSONObject jsonData = new JSONObject(response);
            String code = jsonData.getJSONObject("data").getString("code");
            String msg = jsonData.getJSONObject("data").getString("msg");
            // The message is shown only when code is "0" and the Results array is empty; any other
            // reply stays silent apart from the log.
            if (code.equals("0") && jsonData.getJSONObject("data").getJSONArray("Results").length() <= 0) {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.e(activity.TAG, e1.getMessage().toString());
        }


        // This runs after the try block, so a malformed reply still closes the dialog.
        activity.loading.dismiss();
    }
}
