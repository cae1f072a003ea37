/*
 * Handles the company status response. When the code is "0", the first entry of the info array is
 * read. If its company_state is "1", the company name becomes the toolbar title; any other state
 * finishes the activity. Other codes and JSON errors are only logged.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

//检查企业状态的回调
class CompanyStateCallback extends ResponseHandler {

    final MainActivity activity;

    CompanyStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            if (code.equals("0")) {
                JSONArray infoArray = data.getJSONArray("info");
                // An empty info array throws JSONException here, which the catch logs.
                JSONObject company = infoArray.getJSONObject(0);
                if (company.getString("company_state").equals("1")) {
                    activity.toolbar.setTitle(company.getString("company_name"));
                } else {
                    // Any state other than "1" closes the screen.
                    activity.finish();
                }
            } else {
                Log.e(activity.TAG, "code:" + data.getString("code"));
            }
        } catch (JSONException e) {
            Log.e(activity.TAG, "error:" + e.getMessage());
            e.printStackTrace();
        }

    }
}
