/*
 * Populates the driver card on EvaluateDriverActivity from a JSON reply whose data object has
 * code, msg and info. On code "0" it fills the name, car type, plate, rating, order count and
 * portrait, and stores the driver's account on the call button's tag before attaching
 * CallDriverClickListener. On any other code the server's msg is toasted. The loading dialog is
 * dismissed on failure and after parsing.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DriverInfoCallback extends ResponseHandler {
    final EvaluateDriverActivity activity;

    DriverInfoCallback(EvaluateDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject dataObj = resp.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");

            if (code.equals("0")) {
                JSONObject driverObj = dataObj.getJSONObject("info");
                this.activity.driverNameText.setText(driverObj.getString("real_name"));
                this.activity.carTypeText.setText(driverObj.getString("car_type"));
                this.activity.carIdText.setText(driverObj.getString("license_plate"));
                // The score string is parsed as a float for the rating bar, so "4.5" gives a
                // rating of 4.5.
                this.activity.ratingBarView.setRating(Float.valueOf(driverObj.getString("score")));
                // The portrait loads only when the field is neither empty nor the text "null".
                if (!driverObj.getString("portrait").equals("") && !driverObj.getString("portrait").equals("null")) {
                    ImageUtil.display(driverObj.getString("portrait"), this.activity.driverHeadImage);
                }
                this.activity.callButton.setTag(driverObj.getString("user_account"));
                this.activity.callButton.setOnClickListener(new CallDriverClickListener(this));
                this.activity.orderCountText.setText(driverObj.getString("order_count"));
            } else {
                Toast.makeText(this.activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Besides the stack trace, the parse error message is logged under the activity's tag.
            Log.d(activity.TAG, e.getMessage().toString());
        }
        this.activity.loading.dismiss();
    }
}
