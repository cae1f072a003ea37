/*
 * Handles the server's reply to a pay-password check started by PayPasswordTextWatcher. The reply
 * is parsed as JSON whose data object holds code and msg strings. Code "0" returns the order id
 * and the hashed password to the caller under result code 10010 and closes the popup. Any other
 * code shows an error dialog. The password field, made unfocusable before the request was sent, is
 * made focusable again on network failure and after a parsed reply.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;
import org.json.JSONException;
import org.json.JSONObject;

class PayPasswordValidationCallback extends ResponseHandler {

    final PayPasswordTextWatcher owner;

    PayPasswordValidationCallback(PayPasswordTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        owner.activity.passwordEdit.setFocusable(true);
        owner.activity.passwordEdit.setFocusableInTouchMode(true);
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
            // Code "0" means the password matched. The intent carries isCheckPwd "1", the order id
            // and the MD5 hash, and the caller receives them in onActivityResult with code 10010.
            if (Code.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("isCheckPwd", "1");
                intent.putExtra("order_id", owner.activity.orderId);
                //支付密码
                intent.putExtra("pay_password", owner.activity.emptyText);
                owner.activity.setResult(10010, intent);
                //销毁当前Activity
                owner.activity.finish();
            } else if (Code.equals("1")) {
                SweetAlertDialog pDialog = new SweetAlertDialog(
                        owner.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("错误").setContentText(Msg).show();
                owner.activity.passwordEdit.setText("");
            } else if (Code.equals("2")) {
                SweetAlertDialog pDialog = new SweetAlertDialog(
                        owner.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("错误")
                        .setContentText(Msg + " 请重试或重新设置！").show();
                owner.activity.passwordEdit.setText("");
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(
                        owner.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("错误").setContentText("未知的错误，请联系客服！")
                        .show();
            }
            // Focus is restored after every code branch so the user can type again once the dialog
            // is shown.
            owner.activity.passwordEdit.setFocusable(true);
            owner.activity.passwordEdit.setFocusableInTouchMode(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
