/*
 * Submits the payment page. It first rejects the click when no external method is chosen and the
 * balance box cannot cover the amount, and then when demandId or carOwnerUserId is empty. If the
 * balance box is checked with tag "0", it opens the pay-password popup. Otherwise it shows
 * loading, recomputes the amount and posts SupplyGoods.SelectWinningBidder to create the order,
 * and DemandOrderCallback turns the reply into the chosen payment.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/***提交订单***/
class DemandPaySubmitClickListener implements View.OnClickListener {
    DemandPayActivity activity;

    DemandPaySubmitClickListener(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();

        // The click passes when a method is chosen, or when none is chosen but the checked balance
        // covers payAmount. For example, payType "", box checked, balance 100 and payAmount 80
        // continues.
        if (activity.payType.equals("") && (!activity.balanceCheckBox.isChecked() || activity.balance < activity.payAmount)) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误")
                    .setContentText("请选择一种支付方式！")
                    .show();
        } else {
            if (activity.demandId.equals("") || activity.carOwnerUserId.equals("")) {
                Toast.makeText(activity.mContext, "参数错误，请确认！", Toast.LENGTH_SHORT).show();
            } else {
                // Tag "0" sends the click to the password popup instead of creating the order; any
                // other tag lets the order request go out.
                if (activity.balanceCheckBox.isChecked() && activity.balanceCheckBox.getTag().toString().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", "");
                    intent.putExtra("payNum", String.valueOf(activity.payNum));
                    intent.setClass(activity.mContext, PopupPayPasswordActivity.class);
                    activity.startActivityForResult(intent, 101);
                } else {
                    activity.loading.show("提交中…");
                    // Called before the fields below are read, so any values it updates are the
                    // ones that get sent.
                    activity.refreshPayAmount(true);
                    /***生成订单**/
                    Map<String, String> map = new HashMap<>();
                    map.put("service", "SupplyGoods.SelectWinningBidder");
                    map.put("user_id", activity.UserId);
                    map.put("car_owner_user_id", activity.carOwnerUserId);
                    map.put("demand_id", activity.demandId);
                    // source_id "2" is a fixed value sent with every order from this screen.
                    map.put("source_id", "2");
                    // Optional keys are added only when set: ids when non-empty and amounts when
                    // above zero, so a zero discount is left out rather than sent.
                    if (!activity.couponsId.equals("")) {
                        map.put("coupons_id", activity.couponsId); // 优惠券id
                    }
                    if (activity.preferentialAmount > 0) {
                        map.put("preferential_amount", String.valueOf(activity.preferentialAmount)); // 优惠金额
                    }
                    if (!activity.insuranceId.equals("")) {
                        map.put("insurance_id", activity.insuranceId); // 保险id
                    }
                    if (activity.insurancePrice > 0) {
                        map.put("insurance_price", String.valueOf(activity.insurancePrice)); // 保险金额
                    }
                    // DemandOrderCallback gets this listener so it can reach the activity.
                    activity.httpClient.post("http://203.0.113.10:82/", map, new DemandOrderCallback(DemandPaySubmitClickListener.this));
                }
            }
        }
    }
}
