/*
 * Submits a new login password on click. The two password fields must match. If they do, the
 * password is MD5-hashed and posted with the user id and the SMS validation code, and
 * ResetLoginPasswordCallback handles the reply. No loading dialog is shown on this path.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class ResetLoginPasswordSubmitListener implements View.OnClickListener {

    final PopupResetLoginPasswordActivity activity;

    ResetLoginPasswordSubmitListener(PopupResetLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //空字符串
        String emptyText = "";
        //获取密码
        String newPassword = activity.newPasswordEdit.getText().toString();
        String newPasswordConfirm = activity.newPasswordConfirmEdit.getText()
                .toString();
        //检测两次密码是否一致
        if (!newPassword.equals(newPasswordConfirm)) {
            //错误弹窗
            SweetAlertDialog errorConfirmDialog = new SweetAlertDialog(
                    activity.mContext, SweetAlertDialog.ERROR_TYPE);
            errorConfirmDialog.setTitleText("错误").setContentText("两次密码不一致！")
                    .show();
        } else {
            //进行加密
            try {
                // The hash goes into new_password; the typed password itself is not put in the
                // request map.
                emptyText = StringUtils.md5(newPassword);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
            //拼接参数
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("service", "User.ResetPassword");
            maps.put("user_id", activity.UserId);
            maps.put("new_password", emptyText);
            // The SMS code is sent exactly as typed, with no check that it was filled in.
            maps.put("validation",
                    activity.smsCodeEdit.getText().toString());
            //请求
            activity.httpClient.post("http://203.0.113.10:82/", maps,
                    new ResetLoginPasswordCallback(this));

        }
    }
}
