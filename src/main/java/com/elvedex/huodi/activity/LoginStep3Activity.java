/*
 * Final step, where the user sets a password, either for a new registration or for a reset.
 * onCreate reads the account, the SMS code and the reset flag from the intent extras. The register
 * button gets a LoginStep3LoginListener. register and resetPassword both MD5-hash the password
 * field and post it with the account and the SMS code from the earlier step. Each request goes to
 * a different service and has its own callback.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.ClearEditText;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class LoginStep3Activity extends BaseActivity {
    private Button backButton;
    ClearEditText loginPwdInput;
    private Button registerButton;
    EditText referrerMobileInput;
    String userAccount = "";
    /**
     * Both request methods read this field. It starts as "", so it must be set before either of
     * them is called.
     */
    String password = "";
    private String smsCode = "";
    /**
     * onCreate replaces the "0" default with the "is_reset_pwd" extra, which is null when that
     * extra is absent.
     */
    String isResetPwd = "0";

    /**
     * Posts User.Register. real_name is always sent empty, and referrer_mobile is whatever the
     * optional field holds, possibly "".
     */
    final void register() {
        Map<String, String> params = new HashMap();
        params.put("service", "User.Register");
        String md5Pwd = "";
        try {
            // If MD5 is unavailable, md5Pwd stays "" and is still sent.
            md5Pwd = StringUtils.md5(this.password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("user_account", this.userAccount);
        params.put("user_password", md5Pwd);
        params.put("real_name", "");
        params.put("validation", this.smsCode);
        params.put("referrer_mobile", this.referrerMobileInput.getText().toString());
        HttpClient httpClient = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new LoginStep3RegisterCallback(this));
    }

    /**
     * Posts User.ForgetPassword, which sends the account as mobile and the hashed password as
     * new_password.
     */
    final void resetPassword() {
        String md5Pwd = "";
        try {
            md5Pwd = StringUtils.md5(this.password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap();
        params.put("service", "User.ForgetPassword");
        params.put("mobile", this.userAccount);
        params.put("new_password", md5Pwd);
        params.put("validation", this.smsCode);
        HttpClient httpClient = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new ResetPasswordCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step3);
        HttpClient httpClient = this.httpClient;
        HttpClient.keepAlive = true;
        this.backButton = (Button) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new LoginStep3CloseListener(this));
        Intent intent = getIntent();
        this.userAccount = intent.getStringExtra("user_account");
        // This is the code already checked by the previous step, and it is sent again as
        // validation.
        this.smsCode = intent.getStringExtra("sms_code");
        this.isResetPwd = intent.getStringExtra("is_reset_pwd");
        this.loginPwdInput = (ClearEditText) findViewById(R.id.login_pwd);
        this.registerButton = (Button) findViewById(R.id.btn_register);
        this.referrerMobileInput = (EditText) findViewById(R.id.etReferrerMobile);
        this.registerButton.setOnClickListener(new LoginStep3LoginListener(this));
    }
}
