/*
 * Reports the outcome of a grab request sent from DemandDetailActivity. Code "0" shows a success
 * dialog whose confirm button closes the activity, and any other code shows the server's msg in an
 * error dialog. The loading dialog is dismissed after every reply and on network failure.
 */
package com.elvedex.huodi.activity.driver;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class GrabOrderCallback extends ResponseHandler {
    final DemandDetailActivity activity;

    GrabOrderCallback(DemandDetailActivity activity) {
        super();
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
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if(code.equals("0")) {
                // Confirming closes the activity.
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("抢单信息提交成功！").setConfirmClickListener(new FinishOnClickListener(this)).show();
            }
            else {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText(msg).show();
            }
        }
        catch(JSONException e) {
            // A malformed reply shows no dialog; only the loading indicator is closed.
            e.printStackTrace();
        }

        this.activity.loading.dismiss();
    }
}
