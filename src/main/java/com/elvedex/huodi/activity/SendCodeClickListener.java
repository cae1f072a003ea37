/*
 * Requests a registration verification code for the mobile number typed on RegisterActivity. The
 * loading dialog stays up until SendCodeCallback closes it.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class SendCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //获取验证码
        this.activity.loading.show("请稍候……");
        Map<String, String> params = new HashMap<>();
        params.put("service", "User.GetRegisterValidation");
        // The number is sent as typed, with no empty or format check.
        params.put("mobile", this.activity.etMobile.getText().toString());
        this.activity.httpClient.post("http://203.0.113.10:82/", params, new SendCodeCallback(this));
    }

}
