/*
 * Submits the evaluation. It shows the loading dialog, posts the form fields for the shipper
 * evaluation service, and hands the reply to SubmitEvaluationCallback, which dismisses the loading
 * dialog.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Submit Evaluation Click Listener
 *
 */
class SubmitEvaluationClickListener implements View.OnClickListener {
    final EvaluateShipperActivity activity;

    SubmitEvaluationClickListener(EvaluateShipperActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.loading.show("提交中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "CarOwner.EvaluationShipper");
        params.put("car_owner_user_id",activity.UserId);
        params.put("shipper_user_id",activity.shipperId);
        params.put("order_id",activity.orderId);
        // The score is the float tag that RatingChangeListener stores, and the evaluation text
        // includes the comma-joined tag labels the checkbox listeners append.
        params.put("score",activity.ratingResultText.getTag().toString());
        params.put("evaluation",activity.evaluateContent.getText().toString());
        HttpClient.post("http://203.0.113.10:82/",params,new SubmitEvaluationCallback(this));
    }
}
