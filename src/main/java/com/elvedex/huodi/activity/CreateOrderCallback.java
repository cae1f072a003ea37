/*
 * Handles the reply to the order-creation request sent by SubmitBidClickListener, and reaches the
 * activity through that listener. On code "0" it stores the new order id and serial on the
 * activity, then hands payment to one channel: the wallet if its box is checked and the balance
 * covers payNum, otherwise whichever payment box is checked. Any other code dismisses the loading
 * dialog and shows a generic error.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单callback
 */
class CreateOrderCallback extends ResponseHandler {
    final SubmitBidClickListener owner;

    CreateOrderCallback(SubmitBidClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request call, IOException e){
        super.onFailure(call, e);
        this.owner.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json){
        super.onSuccess(json);

        try {
            JSONObject jsonResponse = new JSONObject(json);
            // Code and msg both sit under data. A missing key throws JSONException, which the
            // catch below only prints.
            String code = jsonResponse.getJSONObject("data").getString("code");
            String msg = jsonResponse.getJSONObject("data").getString("msg");

            if(code.equals("0")){
                JSONObject infoObj = jsonResponse.getJSONObject("data").getJSONObject("info");
                this.owner.activity.orderId = infoObj.getString("order_id");
                this.owner.activity.orderSn = infoObj.getString("order_sn");
                //如果钱包支付足够，执行钱包支付
                if(this.owner.activity.walletBalance >= this.owner.activity.payNum && this.owner.activity.walletCheckBox.isChecked()){
                    this.owner.activity.payWithWallet(this.owner.activity.orderId, String.valueOf(this.owner.activity.payNum));
                    return;
                }
                //否则按所选支付方式支付
                if(this.owner.activity.paymentOneCheckBox.isChecked()){
                    this.owner.activity.payWithPaymentOne(this.owner.activity.orderId, String.valueOf(this.owner.activity.payNum));
                }
                else if(this.owner.activity.paymentTwoCheckBox.isChecked()){
                    this.owner.activity.payWithPaymentTwo(this.owner.activity.orderId, String.valueOf(this.owner.activity.payNum));
                }

            }
            else {
                this.owner.activity.loading.dismiss();
                SweetAlertDialog dialog2 = new SweetAlertDialog(this.owner.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                dialog2.setTitleText("错误")
                        .setContentText("生成订单失败，请重试！")
                        .show();
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

};


/* CreateOrderCallback
 * 创建订单callback
 */
