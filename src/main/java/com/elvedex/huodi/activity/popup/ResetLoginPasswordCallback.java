/*
 * Handles the server's reply to the login-password reset sent by ResetLoginPasswordSubmitListener.
 * It reads code and msg from the data object of the JSON result. Code "0" shows a success dialog
 * whose confirm button, ResetLoginPasswordConfirmListener, finishes the popup, clears the
 * preferences and opens the login screen. Any other code shows the server's msg in an error
 * dialog.
 */
package com.elvedex.huodi.activity.popup;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;
import org.json.JSONException;
import org.json.JSONObject;

class ResetLoginPasswordCallback extends ResponseHandler {

    final ResetLoginPasswordSubmitListener owner;

    ResetLoginPasswordCallback(ResetLoginPasswordSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // On failure only the base handler runs; the submit path shows no loading dialog, so there
        // is nothing to hide here.
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);

        JSONObject jb = null;
        try {
            jb = new JSONObject(result);
            JSONObject jsobData = jb.getJSONObject("data");
            String Code = jsobData.getString("code");
            String Msg = jsobData.getString("msg");
            if (Code.equals("0")) {
                SweetAlertDialog resetSuccessDialog = new SweetAlertDialog(
                        owner.activity.mContext, SweetAlertDialog.SUCCESS_TYPE);
                resetSuccessDialog.setTitleText("操作成功")
                        .setContentText("您已成功重置登录密码！")
                        .setConfirmClickListener(new ResetLoginPasswordConfirmListener(this))
                        .show();

            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(
                        owner.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("错误").setContentText(Msg).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
