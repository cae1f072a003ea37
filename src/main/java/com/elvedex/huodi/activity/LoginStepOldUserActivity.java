/*
 * Second login step for an account that is already registered. The account arrives as an extra and
 * is displayed, and a single onClick handles back, forgot password and login by view id. Login
 * posts the account with an MD5 hash of the typed password to the login service and disables the
 * button while OldUserLoginCallback waits for the reply.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.ClearEditText;
import com.elvedex.huodi.utils.StringUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 已注册手机号：输入登录密码登录，或找回密码
 */
public class LoginStepOldUserActivity extends BaseActivity implements View.OnClickListener {
    Button loginButton;
    private ClearEditText loginPwdInput;
    String userAccount = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_forget_pwd:
                // Forgot password opens the new-user screen for the same account, with
                // is_reset_pwd set to "1".
                Intent intent = new Intent(this.mContext, LoginStepNewUserActivity.class);
                intent.putExtra("user_account", this.userAccount);
                intent.putExtra("is_reset_pwd", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_login:
                String password = this.loginPwdInput.getText().toString();
                // Only an exactly empty password is rejected; spaces count as input.
                if (password.equals("")) {
                    new SweetAlertDialog(this.mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请填写登录密码！")
                            .show();
                    return;
                }
                // The button is disabled before the request, so a second tap can't send another
                // login while this one is pending.
                this.loginButton.setEnabled(false);
                this.loading.show("登录中…");
                Map<String, String> params = new HashMap();
                params.put("service", "User.Login");
                params.put("user_account", this.userAccount);
                try {
                    // The value sent is the result of StringUtils.md5, not the typed text.
                    params.put("user_password", StringUtils.md5(password));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                HttpClient.post("http://203.0.113.10:82/", params, new OldUserLoginCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step_old_user);
        // The account extra is read once here and reused both for login and for the reset screen.
        this.userAccount = getIntent().getStringExtra("user_account");
        ((TextView) findViewById(R.id.tv_user_account)).setText(this.userAccount);
        this.loginPwdInput = (ClearEditText) findViewById(R.id.login_pwd);
        this.loginButton = (Button) findViewById(R.id.btn_login);
        this.loginButton.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_forget_pwd).setOnClickListener(this);
    }
}
