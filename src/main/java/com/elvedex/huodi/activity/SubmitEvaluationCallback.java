/*
 * Handles the server reply to an evaluation submit. Code "0" in the data object opens a success
 * dialog whose confirm button closes EvaluateDriverActivity through EvaluationDialogClickListener.
 * Any other code shows a retry error dialog and leaves the activity open. The loading dialog shown
 * by the click listener is dismissed on failure and after parsing.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitEvaluationCallback extends ResponseHandler {

    final SubmitEvaluationClickListener parent;

    SubmitEvaluationCallback(SubmitEvaluationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        this.parent.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject data = resp.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("评价成功！")
                        .setConfirmClickListener(new EvaluationDialogClickListener(this))
                        .show();
            } else {
                new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("评价失败,请重试！")
                        .show();
            }
        } catch (JSONException e) {
            // A malformed reply shows no dialog, and the user stays on the form with loading
            // dismissed.
            e.printStackTrace();
        }
        this.parent.activity.loading.dismiss();
    }
}
