/*
 * Handles the reply to the oil card application check for the add-recharge screen. On success it
 * parses data.code and data.info.ApplyForOilCardInfo. When the code is "0" and the flag is
 * "false", it shows an error dialog whose confirm button leads to the application screen. Both the
 * success and failure paths dismiss the activity's loading dialog.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ApplyOilCardInfoCallback extends ResponseHandler {
    final YoukaRechargeAddActivity activity;

    ApplyOilCardInfoCallback(YoukaRechargeAddActivity youkaRechargeAddActivity) {
        this.activity = youkaRechargeAddActivity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(this.activity.TAG, "YouKa.GetApplyForOilCardInfo:" + content);
        try {
            JSONObject json = new JSONObject(content);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            // The flag is compared as text, so only the exact string "false" raises the dialog.
            // The info object is read only after the code is "0", and any other combination leaves
            // the screen unchanged.
            if (code.equals("0") && data.getJSONObject("info").getString("ApplyForOilCardInfo").equals("false")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息").setContentText("您还没有申请过油卡！点击确定去申请吧！").setConfirmClickListener(new ApplyDialogClickListener(this)).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
        this.activity.loading.dismiss();
    }
}
