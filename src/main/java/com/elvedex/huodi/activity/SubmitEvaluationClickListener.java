/*
 * Validates and posts a driver evaluation. Empty text stops with a prompt dialog; otherwise it
 * shows loading and posts the shipper, driver, order, score and evaluation text, with
 * SubmitEvaluationCallback handling the reply.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

class SubmitEvaluationClickListener implements View.OnClickListener {

    final EvaluateDriverActivity activity;

    SubmitEvaluationClickListener(EvaluateDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.contentEdit.getText().toString().equals("")){
            new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("请填写评价内容！").show();
            // Returning here means no loading dialog is shown and no request is sent.
            return;
        }
        this.activity.loading.show("提交中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Shipper.EvaluationCarOwner");
        params.put("shipper_user_id", this.activity.UserId);
        params.put("car_owner_user_id", this.activity.driverId);
        params.put("order_id", this.activity.orderId);
        // The score is the float stored on the tag by RatingChangeListener, sent as text such as
        // "4.0", so the tag must be set before submitting.
        params.put("score", this.activity.ratingResultText.getTag().toString());
        params.put("evaluation", this.activity.contentEdit.getText().toString());
        this.activity.httpClient.post("http://203.0.113.10:82/", params, new SubmitEvaluationCallback(this));
    }
}
