/*
 * Watches the pay-password field and sends the MD5 hash of the input to the server once exactly
 * six characters are entered; PayPasswordValidationCallback handles the reply. The hash is kept in
 * activity.emptyText because the callback passes it to the caller. The field stops taking focus
 * while the request is pending, and the callback gives focus back.
 */
package com.elvedex.huodi.activity.popup;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class PayPasswordTextWatcher implements TextWatcher {

    final PopupPayPasswordActivity activity;

    PayPasswordTextWatcher(PopupPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly six starts a check. Shorter input, or the field being cleared
        // after a failed check, sends nothing.
        if (s.length() == 6) {
            try {
                activity.emptyText = StringUtils.md5(s.toString());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            //接口
            Map<String, String> maps = new HashMap<String, String>();
            // When fromYouka is "1", the YouKaPay service is used instead of the User one; the
            // other parameters stay the same.
            if (activity.fromYouka.equals("1")) {
                maps.put("service", "YouKaPay.ValidationPayPassWord");
            } else {
                maps.put("service", "User.ValidationPayPassWord");
            }
            maps.put("user_id", activity.UserId);
            maps.put("pay_password", activity.emptyText);
            activity.passwordEdit.setFocusable(false);
            activity.passwordEdit.setFocusableInTouchMode(false);
            //请求
            activity.httpClient.post("http://203.0.113.10:82/", maps,
                    new PayPasswordValidationCallback(this));

        }
    }
}
