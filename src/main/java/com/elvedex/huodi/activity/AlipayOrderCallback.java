/*
 * Handles the server reply to a request for an Alipay order. When the reply's data code is "0", it
 * joins the returned order info and signature, creates a PayTask on the pay activity and runs an
 * AlipayPayTask on a new thread. Otherwise it shows the server message in an error dialog. The
 * payTask field must be set before the thread starts, because AlipayPayTask reads it from the
 * activity.
 */
package com.elvedex.huodi.activity;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/***调起支付宝***/
class AlipayOrderCallback extends ResponseHandler {
    /**
     * The activity whose payTask, handler and context are used by both this callback and its
     * AlipayPayTask.
     */
    DemandPayActivity activity;

    AlipayOrderCallback(DemandPayActivity activity) {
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
            String resultCode = jsonData.getString("code");
            String resultMsg = jsonData.getString("msg");

            // Any code other than "0" counts as a failure, and its msg is shown to the user.
            if (resultCode.equals("0")) {
                /***获取orderInfo**/
                String info = jsonObj.getJSONObject("data").getString("info");
                String sign = jsonObj.getJSONObject("data").getString("sign");
                /***调起支付宝**/
                activity.payTask = new PayTask(activity);
                // For example, info "a=1&b=2" and sign "xyz" give "a=1&b=2&sign=xyz", which is the
                // string handed to payV2.
                final String orderLast = info + "&sign=" + sign;
                Runnable payRunnable = new AlipayPayTask(this, orderLast);
                // payV2 blocks until the payment finishes, so it runs off the calling thread and
                // its result comes back through the activity handler.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误")
                        .setContentText(resultMsg)
                        .show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key only prints the stack trace, and no dialog is shown.
            e.printStackTrace();
        }
    }
}
