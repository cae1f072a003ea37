package com.elvedex.huodi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 短信验证码输入完6位后提交校验：找回密码时校验找回验证码，否则校验注册验证码
 */
class SmsCodeTextWatcher implements TextWatcher {

    LoginStepNewUserActivity activity;

    SmsCodeTextWatcher(LoginStepNewUserActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Submits only when the text is exactly six characters long. Partial input sends nothing.
        if (s.length() == 6) {
            // The value "1" selects the forgot-password check; any other value checks the
            // registration code. The field must be non-null.
            if (activity.isResetPwd.equals("1")) {
                activity.checkForgetValidation(s.toString());
            } else {
                activity.checkRegisterValidation(s.toString());
            }
        }
    }
}
