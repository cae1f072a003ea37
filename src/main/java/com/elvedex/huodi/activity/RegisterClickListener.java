/*
 * Submits RegisterActivity's registration form. It shows the loading dialog, then requires mobile,
 * validation code, real name and password to all be non-empty. If any is empty, it closes the
 * dialog and shows an error instead of sending. Otherwise it posts a User.Register request whose
 * result is handled by RegisterSubmitCallback.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loading.show("提交中…");
        // Only exact empty strings fail this check; a field holding only spaces passes.
        if(this.activity.etMobile.getText().toString().equals("")||this.activity.etValidation.getText().toString().equals("")
                ||this.activity.etRealName.getText().toString().equals("")||this.activity.etPassword.getText().toString().equals("")){
            this.activity.loading.dismiss();
            new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("请填写所有注册信息！")
                    .show();
        }else {
            //提交注册
            Map<String, String> params = new HashMap<>();
            params.put("service", "User.Register");
            String md5Password = "";
            try {
                // The password is sent as its MD5 digest from StringUtils, and the mobile number
                // is sent as the account name.
                md5Password = StringUtils.md5(this.activity.etPassword.getText().toString());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            params.put("user_account", this.activity.etMobile.getText().toString());
            params.put("user_password", md5Password);
            params.put("real_name", this.activity.etRealName.getText().toString());//真实姓名
            params.put("validation", this.activity.etValidation.getText().toString());//验证码
            this.activity.httpClient.post("http://203.0.113.10:82/", params, new RegisterSubmitCallback(this));
        }
    }
}
