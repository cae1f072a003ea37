/*
 * SMS verification step for either registration or a password reset. onCreate takes the phone
 * number from "user_account" and immediately asks the server to send a code. The reset service is
 * used when "is_reset_pwd" is present, and the register service otherwise. A watcher on the code
 * input reacts to typing. The two check methods post the typed code for server verification and
 * also give it to their callbacks. onActivityResult passes result 10010 up to the parent and
 * closes on 10011.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.PayPwdEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginStepNewUserActivity extends BaseActivity {
    private Button backButton;
    /**
     * Stays "0" on the registration path, and is replaced by the extra's value on the reset path.
     */
    String isResetPwd = "0";
    String mobile = "";
    private PayPwdEditText smsCodeInput;

    /**
     * Unlike the reset path, this request shows no loading dialog.
     */
    private void requestRegisterValidation() {
        Map<String, String> params = new HashMap();
        params.put("service", "User.GetRegisterValidation");
        params.put("mobile", this.mobile);
        HttpClient httpClient = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new NewUserSmsCallback(this));
    }

    /**
     * The code is given both to the request and to the callback's constructor.
     */
    final void checkRegisterValidation(String code) {
        Map<String, String> params = new HashMap();
        params.put("service", "User.DetectionRegisterValidation");
        params.put("mobile", this.mobile);
        params.put("validation", code);
        HttpClient httpClient = this.httpClient;
        HttpClient httpClient2 = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new NewUserVerifyCodeCallback(this, code));
    }

    private void requestForgetValidation() {
        Map<String, String> params = new HashMap();
        params.put("service", "User.GetForgetValidation");
        params.put("mobile", this.mobile);
        this.loading.show("获取短信中…");
        HttpClient httpClient = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new NewUserSendCodeCallback(this));
    }

    /**
     * Same shape as checkRegisterValidation, but it posts to the forget-password check service.
     */
    final void checkForgetValidation(String code) {
        Map<String, String> params = new HashMap();
        params.put("service", "User.DetectionForgetValidation");
        params.put("mobile", this.mobile);
        params.put("validation", code);
        HttpClient httpClient = this.httpClient;
        HttpClient httpClient2 = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new NewUserVerifyCodeListener(this, code));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 10010:
                // Passing 10010 up lets LoginStep1Activity, which finishes on that code, close as
                // well.
                setResult(10010);
                finish();
                return;
            case 10011:
                // 10011 closes only this screen and sets no result for the parent.
                finish();
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step_new_user);
        this.backButton = (Button) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new NewUserCloseListener(this));
        Intent intent = getIntent();
        if (intent.getStringExtra("user_account") != null) {
            this.mobile = intent.getStringExtra("user_account");
        } else {
            Toast.makeText(this.mContext, "参数错误，请重试！", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Any non-null value selects the reset path. The value is kept in isResetPwd.
        if (intent.getStringExtra("is_reset_pwd") != null) {
            this.isResetPwd = intent.getStringExtra("is_reset_pwd");
            requestForgetValidation();
        } else {
            requestRegisterValidation();
        }
        this.smsCodeInput = (PayPwdEditText) findViewById(R.id.etSmsCode);
        this.smsCodeInput.addTextChangedListener(new SmsCodeTextWatcher(this));
    }
}
