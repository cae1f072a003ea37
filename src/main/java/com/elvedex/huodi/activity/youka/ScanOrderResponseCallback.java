/*
 * Fills the scan order screen from the order lookup reply. On code 0, the billing row supplies
 * order number, time, oil type, unit price, litres and total price, and the user row supplies card
 * number and balance. Balance minus price then decides how the amount to pay is shown. Other codes
 * show msg in a dialog that closes the screen, and the loading dialog is dismissed on failure and
 * after every success reply.
 */
package com.elvedex.huodi.activity.youka;

import android.text.Html;
import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ScanOrderResponseCallback extends ResponseHandler {

    final YoukaScanOrderActivity activity;

    ScanOrderResponseCallback(YoukaScanOrderActivity activity) {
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
        try {

            JSONObject jsonContent = new JSONObject(content);
            JSONObject jsonRet = jsonContent.getJSONObject("data");

            String retCode = jsonRet.getString("code");
            String retMsg = jsonRet.getString("msg");

            if (retCode.equals("0")) {
                JSONObject jsonUserRow = jsonRet.getJSONObject("info").getJSONObject("user_row");;
                JSONObject jsonBillRow = jsonRet.getJSONObject("info").getJSONObject("billing_row");

                activity.tvOrderSn.setText(jsonBillRow.getString("order_sn"));
                activity.tvOrderTime.setText(jsonBillRow.getString("order_time"));
                activity.tvOilTypeName.setText(jsonBillRow.getString("oil_type_name"));
                activity.tvOilUnitPrice.setText(jsonBillRow.getString("unit_price"));
                activity.tvOrderTotalLitre.setText(jsonBillRow.getString("total_amount"));
                activity.tvOrderAmount.setText(jsonBillRow.getString("total_price"));
                activity.tvMyOilCardid.setText(jsonUserRow.getString("oil_card_sn"));
                activity.tvMyOilCardBalance.setText(jsonUserRow.getString("oil_card_amount"));

                // Both values must be numeric strings, because a NumberFormatException is not
                // caught here. For example, a balance of 100 and a price of 120.5 give a payAmount
                // of -20.5.
                activity.payAmount = Float.parseFloat(jsonUserRow.getString("oil_card_amount")) - Float.parseFloat(jsonBillRow.getString("total_price"));

                // A result of exactly zero counts as enough balance.
                if(activity.payAmount >= 0){
                    // The price is re-parsed as a float before display, so "50" shows as 50.0
                    // followed by the points unit.
                    activity.tvPayMoney.setText(Float.parseFloat(jsonBillRow.getString("total_price")) + "油点");
                }else{
                    // 余额不足时以红色显示差额
                    activity.tvPayMoney.setText(Html.fromHtml("<font color='red'>-" + Math.abs(activity.payAmount) + "</font>油点"));
                }
            } else {
                // Its confirm listener finishes the screen with result 10010, so a rejected lookup
                // leaves the order page.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(retMsg + "")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new ScanOrderPaidDialogListener(this))
                        .show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
