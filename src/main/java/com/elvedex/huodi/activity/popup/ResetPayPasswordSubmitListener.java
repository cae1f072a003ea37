/*
 * Submits a new pay password on click. It shows the loading dialog and requires an SMS code. It
 * then MD5-hashes the new password and posts it with the user id and code to the YouKaPay or User
 * reset service, chosen by fromYouka. ResetPayPasswordCallback handles the reply and hides the
 * loading dialog.
 */
package com.elvedex.huodi.activity.popup;

import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class ResetPayPasswordSubmitListener implements View.OnClickListener {

    final PopupResetPayPasswordActivity activity;

    ResetPayPasswordSubmitListener(PopupResetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loading.show("请稍候…");
        //空密码
        String emptyText = "";
        //新密码
        String newPayPwd = activity.newPayPwdEdit.getText().toString();
        //检测短信是否填写
        if (TextUtils.isEmpty(activity.smsCodeEdit.getText())) {
            SweetAlertDialog err = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
            err.setTitleText("请填写短信验证码！").setConfirmClickListener(new ResetPayPasswordErrorDismissListener(this)).show();
        } else {
            //进行MD5加密
            try {
                // Only one new-password field is read, so unlike the login reset there is no
                // confirmation match before hashing.
                emptyText = StringUtils.md5(newPayPwd);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            //拼接参数
            Map<String, String> maps = new HashMap<String, String>();
            if (activity.fromYouka.equals("1")) {
                maps.put("service", "YouKaPay.ResetPayPassword");
            } else {
                maps.put("service", "User.ResetPayPassword");
            }
            maps.put("user_id", activity.UserId);
            maps.put("new_password", emptyText);
            maps.put("validation",
                    activity.smsCodeEdit.getText().toString());
            //请求
            activity.httpClient.post("http://203.0.113.10:82/", maps,
                    new ResetPayPasswordCallback(this));
        }
    }
}
