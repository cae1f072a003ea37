/*
 * Handles the reply to an oil card registration request. The reply's data object carries a code
 * and a msg. Codes 0 and 2 both count as success: they store a preference flag and show a dialog
 * whose confirm button opens the card's main screen. Any other code shows a retry message, and
 * network failures are left to the base handler.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class RegisterResponseCallback extends ResponseHandler {

    final YoukaRegisterActivity activity;

    RegisterResponseCallback(YoukaRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject jsonContent = new JSONObject(content);
            JSONObject jsonRet = jsonContent.getJSONObject("data");

            String retCode = jsonRet.getString("code");
            String retMsg = jsonRet.getString("msg");

            // Code 2 is treated the same as 0, so the user goes on in either case.
            if (retCode.equals("0") || retCode.equals("2")) {
                // The flag "1" is saved under youkaUserHasRegister before the dialog appears, so
                // it is stored even if the dialog is never confirmed.
                PreferencesUtil.setPrefString(activity.mContext, "youkaUserHasRegister", "1");
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("油卡开通成功！")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new RegisterSuccessDialogListener(this))
                        .show();

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("系统消息")
                        .setContentText("油卡开通失败，请重试！")
                        .show();
            }

        } catch (JSONException e) {
            // A malformed reply is only logged, and no dialog is shown.
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }

    }
}
