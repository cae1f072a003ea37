/*
 * On click, asks the server for a login-password reset validation for the logged-in mobile number,
 * and ForgetValidationCallback handles the reply. The loading dialog is shown first, so each path
 * has to hide it: the empty-number branch does so here, and the callback does so otherwise.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

class ForgetValidationRequestListener implements View.OnClickListener {

    final PopupResetLoginPasswordActivity activity;

    ForgetValidationRequestListener(PopupResetLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //接口使用登陆时手机号

        activity.loading.show("请稍候……");

        // An empty UserName means no login mobile is known, so nothing is sent and an error dialog
        // asks the user to log in again.
        if (activity.UserName.equals("")) {
            activity.loading.dismiss();
            SweetAlertDialog pDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("错误").setContentText("当前登录手机号为空，请重新登录！").show();
        } else {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("service", "User.GetForgetValidation");
            maps.put("mobile", activity.UserName.toString());


            //请求
            activity.httpClient.post("http://203.0.113.10:82/", maps,
                    new ForgetValidationCallback(this));
        }
    }
}
