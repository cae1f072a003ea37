/*
 * Handles the submit and pay button. It checks that a payment route exists and that the demand and
 * car owner ids are set. It then either asks for the wallet password first or posts the
 * order-creation request, whose reply goes to CreateOrderCallback, which reaches the activity
 * through this listener's activity field to start payment.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import com.elvedex.huodi.http.HttpClient;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交/支付按钮监听器
 */
class SubmitBidClickListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    SubmitBidClickListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check passes if either payment box is checked, or if the wallet box is checked and
        // the balance covers payNum. For example, wallet checked with balance 30 against payNum 50
        // and no payment box checked is rejected.
        if(!this.activity.paymentOneCheckBox.isChecked() && !this.activity.paymentTwoCheckBox.isChecked() && (!this.activity.walletCheckBox.isChecked() || this.activity.walletBalance < this.activity.payNum)){
            SweetAlertDialog dialog2 = new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE);
            dialog2.setTitleText("错误")
                    .setContentText("请选择一种支付方式！")
                    .show();
            return;
        }
        // Both ids are compared with equals, so each must be non-null at this point.
        if(this.activity.demandId.equals("") || this.activity.carOwnerUserId.equals("")){
            Toast.makeText(this.activity.mContext, "参数错误，请确认！", 3000).show();
            return;
        }

        this.activity.resetPayState();

        // If the wallet box is checked and tagged "0", the flow goes to the password popup under
        // request code 101 and posts no order yet. Any other tag goes straight to order creation,
        // and a null tag throws.
        if(this.activity.walletCheckBox.isChecked() && this.activity.walletCheckBox.getTag().toString().equals("0")){
            Intent i = new Intent();
            i.putExtra("orderId", "");
            i.putExtra("payNum", String.valueOf(this.activity.payNum));
            i.setClass(this.activity.mContext, PopupPayPasswordActivity.class);
            activity.startActivityForResult(i, 101);
            return;
        }

        // The callbacks clear what is set here. CreateOrderCallback dismisses the loading dialog
        // on failure or a non-zero code, and PayResultHandler clears the submitting flag.
        this.activity.loading.show("提交中…");
        this.activity.setSubmitting(true);

        //生成订单
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.SelectWinningBidder");
        params.put("user_id", this.activity.UserId);
        params.put("car_owner_user_id", this.activity.carOwnerUserId);
        params.put("demand_id", this.activity.demandId);
        // source_id is fixed at "2" for every order sent from this screen.
        params.put("source_id", "2");
        // Optional fields are sent only when set: coupons_id and insurance_id when non-empty,
        // preferential_amount and insurance_price only when above zero.
        if(!this.activity.couponsId.equals("")) params.put("coupons_id", this.activity.couponsId);
        if(this.activity.preferentialAmount > 0) params.put("preferential_amount", String.valueOf(this.activity.preferentialAmount));
        if(!this.activity.insuranceId.equals("")) params.put("insurance_id", this.activity.insuranceId);
        if(this.activity.insurancePrice > 0) params.put("insurance_price", String.valueOf(this.activity.insurancePrice));

        HttpClient httpClient = this.activity.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new CreateOrderCallback(this));
    }

}


/* SubmitBidClickListener
 * 提交/支付按钮监听器
 */
