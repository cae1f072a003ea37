/*
 * Opens the payment popup from the payment summary screen once a total is shown and the waybill
 * list exists.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class PayClickListener implements View.OnClickListener {
    final PayOrderInfoActivity activity;

    PayClickListener(PayOrderInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The total text is filled by PayOrderInfoCallback; until it is set, or while ftIdList is
        // null, a tap does nothing.
        if (!TextUtils.isEmpty(activity.tvFTotal.getText()) && activity.ftIdList != null) {
            //弹出支付界面
            Intent popupPayWuLiuOrderIntent = new Intent();
            popupPayWuLiuOrderIntent.putExtra("PayType", activity.batchSn);
            popupPayWuLiuOrderIntent.putExtra("encryption_code", activity.scanUrl);
            popupPayWuLiuOrderIntent.putExtra("FTIDS", activity.ftIdList.toString());
            // The hint, not the text, holds the bare amount without the "元" suffix, as
            // PayOrderInfoCallback sets it.
            popupPayWuLiuOrderIntent.putExtra("payNum", activity.tvFTotal.getHint().toString());
            popupPayWuLiuOrderIntent.setClass(activity.mContext, PopupPayWuLiuOrderActivity.class);
            // Request code 10010 identifies this popup's result when it returns to the activity.
            activity.startActivityForResult(popupPayWuLiuOrderIntent, 10010);
        }
    }
}
