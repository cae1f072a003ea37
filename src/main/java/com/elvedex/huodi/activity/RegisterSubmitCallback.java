/*
 * Handles the User.Register response. A data.code of "0" shows a completion dialog and starts
 * LoginActivity. Any other code shows the server's msg in a dialog, and a parse error shows the
 * exception message. Network failures show a toast instead. The loading dialog opened by
 * RegisterClickListener is closed on every path.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class RegisterSubmitCallback extends ResponseHandler {
    final RegisterClickListener parent;

    RegisterSubmitCallback(RegisterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        Toast.makeText(this.parent.activity.mContext, "注册失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        this.parent.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            if (data.getString("code").equals("0")) {
                new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("注册成功！")
                        .setContentText("您的速达快运的会员注册完成，请登录！")
                        .show();
                // RegisterActivity is not finished here when LoginActivity starts.
                Intent intent = new Intent(this.parent.activity.mContext, LoginActivity.class);
                this.parent.activity.startActivity(intent);

            } else {
                new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("注册失败，错误信息：")
                        .setContentText(data.getString("msg") + "")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("注册失败，错误信息：")
                    .setContentText(e.getMessage() + "")
                    .show();
        }
        // This sits after the try, so every success path, including a parse error, closes the
        // loading dialog.
        this.parent.activity.loading.dismiss();
    }
}
