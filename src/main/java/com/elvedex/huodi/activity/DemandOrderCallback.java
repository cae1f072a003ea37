/*
 * Handles the reply to the order-creation request sent by DemandPaySubmitClickListener. On code
 * "0" it stores order_id and order_sn on the pay activity and picks one payment path. Wallet
 * balance is used when it covers payAmount and the balance box is checked; otherwise payType "2"
 * goes to WeChat and payType "1" goes to Alipay. A failure code dismisses loading and shows a
 * generic order-creation error dialog.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DemandOrderCallback extends ResponseHandler {
    /**
     * Held so the callback can reach the pay activity through the listener.
     */
    DemandPaySubmitClickListener parent;

    DemandOrderCallback(DemandPaySubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        parent.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject jsonData = jsonObj.getJSONObject("data");
            String resultCode = jsonData.getString("code");
            String resultMsg = jsonData.getString("msg");
            /*支付阶段*/
            if (resultCode.equals("0")) {
                JSONObject jsonInfo = jsonData.getJSONObject("info");
                parent.activity.orderId = jsonInfo.getString("order_id");
                parent.activity.orderSn = jsonInfo.getString("order_sn");
                // Balance is chosen over any selected radio button when it is enough. For example,
                // with balance 50 and payAmount 80, the external method is used instead.
                if (parent.activity.balance >= parent.activity.payAmount && parent.activity.balanceCheckBox.isChecked()) {
                    parent.activity.payByBalance(parent.activity.orderId, String.valueOf(parent.activity.payNum));
                } else if (parent.activity.payType.equals("2")) {
                    parent.activity.payByWechat(parent.activity.orderId, String.valueOf(parent.activity.payNum));
                } else if (parent.activity.payType.equals("1")) {
                    // Any other payType starts no payment, and loading is not dismissed here.
                    parent.activity.payByAlipay(parent.activity.orderId, String.valueOf(parent.activity.payNum));
                }
            } else {
                // Loading is dismissed here only on the failure path; on success it is left to the
                // chosen payment method.
                parent.activity.loading.dismiss();
                new SweetAlertDialog(parent.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误")
                        .setContentText("生成订单失败，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the loading dialog is not dismissed here.
            e.printStackTrace();
        }
    }
}
