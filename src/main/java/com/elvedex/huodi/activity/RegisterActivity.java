package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.elvedex.huodi.R;

/**
 * 注册：手机号、短信验证码、真实姓名、登录密码
 */
public class RegisterActivity extends BaseActivity {
    EditText etMobile, etValidation, etRealName, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("注册");
        actionBar.setDisplayHomeAsUpEnabled(true);

        etMobile = (EditText) findViewById(R.id.etMobile);
        etValidation = (EditText) findViewById(R.id.etValidation);
        etRealName = (EditText) findViewById(R.id.etRealName);
        etPassword = (EditText) findViewById(R.id.etPassword);
        findViewById(R.id.btnGetCode).setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.btnPost).setOnClickListener(new RegisterClickListener(this));
    }
}
