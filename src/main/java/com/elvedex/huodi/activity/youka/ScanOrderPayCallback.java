/*
 * Handles the reply to paying a scanned order. A data code of 0 shows a success dialog whose
 * confirm button closes the screen with result 10010. Any other code shows the server's msg in an
 * error dialog. The loading dialog is dismissed on network failure and after every success reply,
 * including a malformed one.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ScanOrderPayCallback extends ResponseHandler {

    final YoukaScanOrderActivity activity;

    ScanOrderPayCallback(YoukaScanOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "content:" + content);
        try {

            JSONObject jsonContent = new JSONObject(content);
            JSONObject jsonRet = jsonContent.getJSONObject("data");

            String retCode = jsonRet.getString("code");
            String retMsg = jsonRet.getString("msg");

            if (retCode.equals("0")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("订单支付成功！")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new ScanOrderPaySuccessListener(this))
                        .show();

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(retMsg + "")
                        .show();
            }

        } catch (JSONException e) {
            // A malformed reply is only logged, and no result dialog appears.
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        // This runs after the try block, so the loading indicator closes whether parsing succeeded
        // or threw.
        activity.loading.dismiss();
    }
}
