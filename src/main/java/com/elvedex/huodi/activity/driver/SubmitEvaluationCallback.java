/*
 * Handles the reply to the evaluation submission. Code "0" shows a success dialog whose confirm,
 * EvaluationSuccessDialogListener, returns to the order detail; any other code shows a failure
 * dialog that gives the server's msg as the reason.
 */
package com.elvedex.huodi.activity.driver;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit Evaluation Response Handler
 *
 */
class SubmitEvaluationCallback extends ResponseHandler {
    final SubmitEvaluationClickListener outer;

    SubmitEvaluationCallback(SubmitEvaluationClickListener outer) { this.outer = outer; }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        outer.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            // The response nests code and msg under "data", as in the other callbacks.
            JSONObject jsonData = new JSONObject(content);
            JSONObject data = jsonData.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                new SweetAlertDialog(outer.activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("评价成功！")
                        .setConfirmClickListener(new EvaluationSuccessDialogListener(this))
                        .show();
            } else {
                new SweetAlertDialog(outer.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("评价失败！")
                        .setContentText("原因：" + msg)
                        .show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is dismissed as soon as the result dialog appears, not when it is
        // confirmed; network failures dismiss it in onFailure.
        outer.activity.loading.dismiss();
    }
}
