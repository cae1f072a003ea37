/*
 * Reports the outcome of grabbing a demand from DriverGetDemandDetailActivity. On code "0" it
 * offers to call the shipper and locks the bottom button into a grey waiting state. Codes "2" to
 * "6" show the server's msg, "1" shows a fixed retry message, and any other code shows nothing.
 * The loading dialog is closed in every case.
 */
package com.elvedex.huodi.activity.driver;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class GrabResultCallback extends ResponseHandler {
    final DriverGetDemandDetailActivity activity;

    GrabResultCallback(DriverGetDemandDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if(code.equals("0")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("抢单成功，等待货主支付中").setContentText("是否拨打货主电话进行确认？").setCancelText("取消").setConfirmClickListener(new CallShipperConfirmListener(this)).show();
                // Disabling the button at once stops a second grab while the dialog is still open.
                activity.bottomButton.setEnabled(false);
                activity.bottomButton.setText("等待中");
                activity.bottomButton.setBackgroundResource(R.color.color_b2b2b2);
            }
            // Codes 2 to 6 carry a server message that is shown as is
            else if(!code.equals("2") && !code.equals("3") && !code.equals("4") && !code.equals("5") && !code.equals("6")) {
                // Example: code "1" shows the fixed text, while code "7" passes both checks and
                // shows no dialog.
                if(code.equals("1")) {
                    new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("抢单失败，请重试！").show();
                }
            }
            else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText(msg).show();
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        this.activity.loading.dismiss();
    }
}
