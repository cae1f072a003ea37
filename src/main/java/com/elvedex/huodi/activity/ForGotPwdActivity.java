/*
 * Password recovery screen. onCreate binds the phone, code and two password fields and gives this
 * activity to separate listeners for sending the code and for submitting.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;

/**
 * 忘记密码：手机号、短信验证码、两次新密码
 */
public class ForGotPwdActivity extends BaseActivity {
    EditText phoneEdit, codeEdit, passwordEdit, rePasswordEdit;
    HttpClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("找回密码");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // apiClient refers to the same client object as the inherited httpClient; no new client is
        // created.
        apiClient = httpClient;
        phoneEdit = (EditText) findViewById(R.id.etPhone);
        codeEdit = (EditText) findViewById(R.id.etCode);
        passwordEdit = (EditText) findViewById(R.id.etPassword);
        rePasswordEdit = (EditText) findViewById(R.id.etRePassword);
        findViewById(R.id.btnGetCode).setOnClickListener(new ForgetPwdSendCodeListener(this));
        findViewById(R.id.btnPost).setOnClickListener(new ForgetPwdSubmitListener(this));
    }
}
