/*
 * Loads the wallet balance into the pay activity. A non-empty, non-"null" info value is parsed as
 * a float and shown as text. If it is positive, balanceChecked is set first and then the balance
 * box is checked.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WalletBalanceCallback extends ResponseHandler {
    DemandPayActivity activity;

    WalletBalanceCallback(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject jsonData = jsonObj.getJSONObject("data");
            String jsonInfo = jsonData.getString("info");
            // For example, "35.5" sets balance to 35.5 and checks the box, while "" or "null"
            // leaves the balance and its text unchanged.
            if (!jsonInfo.equals("") && !jsonInfo.equals("null")) {
                /***钱包余额读取成功**/
                activity.balance = Float.valueOf(jsonInfo);
                activity.balanceText.setText(jsonInfo);

                // A zero or negative balance leaves the box as it was.
                if (activity.balance > 0) {
                    // Set before setChecked, because setChecked fires BalancePayCheckedListener,
                    // which then sees the flag and skips the password popup for this automatic
                    // check.
                    activity.balanceChecked = true;
                    activity.balanceCheckBox.setChecked(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
