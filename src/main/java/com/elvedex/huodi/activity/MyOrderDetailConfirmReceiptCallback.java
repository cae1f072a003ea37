/*
 * Handles the server reply to a confirm-receipt request from the order detail screen. It parses
 * the JSON envelope and reads data.code and data.msg. Code "0" shows a success dialog whose
 * confirm button opens driver evaluation, then disables and greys the bottom button so receipt
 * can't be confirmed again from this screen. Any other code shows an error dialog carrying the
 * server msg. The loading indicator is hidden on transport failure, after either branch, and after
 * a parse error.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class MyOrderDetailConfirmReceiptCallback extends ResponseHandler {
    final MyOrderDetailActivity activity;

    MyOrderDetailConfirmReceiptCallback(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        // Hides the loading indicator on failure, since no other code in this callback runs for a
        // failed request.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);


        try {
            JSONObject dataObj = new JSONObject(response);
            JSONObject resultObj = dataObj.getJSONObject("data");
            // Both code and msg must be present. If either is missing, getString throws and
            // neither dialog is shown.
            String code = resultObj.getString("code");
            String msg = resultObj.getString("msg");
            if (code.equals("0")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("确认收货成功！")

                        .setConfirmClickListener(new OpenEvaluateClickListener(this))
                        .show();
                activity.bottomButton.setEnabled(false);
                activity.bottomButton.setBackgroundResource(R.color.gray);

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("确认收货失败！")
                        .setContentText("原因：" + msg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(activity.TAG, e.getMessage().toString());
        }
        // Reached after both branches and after a caught JSONException, so a successful response
        // never leaves the indicator up.
        activity.loading.dismiss();
    }
}
