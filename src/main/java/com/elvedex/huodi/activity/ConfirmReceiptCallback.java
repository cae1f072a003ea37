/*
 * Handles the server reply to a confirm-receipt request from MyOrderActivity. It reads code and
 * msg under data, then shows either a success dialog with a reload of the current order page or an
 * error dialog carrying msg. The loading dialog is closed whichever way the reply goes.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptCallback extends ResponseHandler {
    final MyOrderActivity orderActivity;

    ConfirmReceiptCallback(MyOrderActivity paramMyOrderActivity) {
        this.orderActivity = paramMyOrderActivity;
    }

    @Override
    public void onSuccess(String paramString) {
        super.onSuccess(paramString);
        try {
            JSONObject localJSONObject = new JSONObject(paramString).getJSONObject("data");
            String str1 = localJSONObject.getString("code");
            String str2 = localJSONObject.getString("msg");
            // Only code "0" counts as success; any other code leaves the order list as it is.
            if (str1.equals("0")) {
                new SweetAlertDialog(this.orderActivity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("确认收货成功！").show();
                // Reloads at the page index the activity already holds, so the confirmed order's
                // new state appears without the user paging.
                this.orderActivity.loadOrders(this.orderActivity.pageIndex, false);
            } else {
                new SweetAlertDialog(this.orderActivity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("确认收货失败！").setContentText("原因：" + str2).show();
            }
        }
        catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        // This sits outside the try block, so a reply that fails to parse still closes the loading
        // dialog.
        this.orderActivity.loading.dismiss();
    }
}
