/*
 * Handles the reply to creating a deposit record and continues into payment. A code of "0" stores
 * deposit_id as the activity's orderId and passes it to the Alipay or WeChat loader that payWay
 * selects. Any other code closes the loading dialog and shows the server's msg as the dialog
 * title.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DepositRecordCallback extends ResponseHandler {
    final YoukaRechargeStep2Activity activity;

    DepositRecordCallback(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(this.activity.TAG, "YouKa.DepositRecord:" + content);
        try {
            JSONObject data = new JSONObject(content).getJSONObject("data");
            if (data.getString("code").equals("0")) {
                this.activity.orderId = data.getString("deposit_id");
                // payWay holds the tag of the checked radio button: "1" starts Alipay and "2"
                // starts WeChat. Any other value starts no payment here.
                if (this.activity.payWay.equals("1")) {
                    this.activity.loadAlipay(this.activity.orderId);
                } else if (this.activity.payWay.equals("2")) {
                    this.activity.loadWeChatPay(this.activity.orderId);
                }
            } else {
                this.activity.loading.dismiss();
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText(data.getString("msg")).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.loading.dismiss();
        }
    }
}
