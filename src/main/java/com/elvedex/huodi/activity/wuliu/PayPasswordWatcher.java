/*
 * Watches the six-digit payment password field. When the sixth character arrives it hashes the
 * input with MD5 and locks the field. It then posts a Wallet.PayOrder request with the waybill
 * numbers, pay type, total, encryption code and hashed password, handing the response to
 * PayWuLiuOrderCallback.
 */
package com.elvedex.huodi.activity.wuliu;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class PayPasswordWatcher implements TextWatcher {
    final PopupPayWuLiuOrderActivity activity;

    PayPasswordWatcher(PopupPayWuLiuOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // submit the payment once the 6-digit pay password is complete
        if (s.length() == 6) {
            try {
                // The hash, not the typed digits, is what gets sent as pay_password.
                activity.ftidsText = StringUtils.md5(s.toString());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // Making the field non-focusable keeps the user from editing the password while the
            // request is pending.
            activity.payPwdEditText.setFocusable(false);
            activity.payPwdEditText.setFocusableInTouchMode(false);

            Map<String, String> httpParams = new HashMap<>();
            httpParams.put("service", "Wallet.PayOrder");
            httpParams.put("user_id", activity.UserId);

            //运单号
            for (int i = 0; i < activity.ftIds.size(); i++) {
                // Indexed keys encode the list as form fields: two waybills give FTIDS[0] and
                // FTIDS[1].
                httpParams.put("FTIDS[" + i + "]", activity.ftIds.get(i).toString());
            }
            httpParams.put("PayType", activity.payType);
            httpParams.put("Total", activity.payNum);
            httpParams.put("encryption_code", activity.encryptionCode);
            httpParams.put("pay_password", activity.ftidsText);

            httpParams.put("version", "2.0");

            activity.loading.show("加载中…");
            // The callback is given this watcher, through which it can reach the activity.
            activity.httpClient.post("http://203.0.113.1:82/", httpParams, new PayWuLiuOrderCallback(this));

        }
    }

}
