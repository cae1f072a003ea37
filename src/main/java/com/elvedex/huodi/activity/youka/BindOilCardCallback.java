/*
 * Handles the bind-oil-card response on the add screen. On data.code "0" it shows a success dialog
 * whose confirm button, via BindOilCardDialogClickListener, closes the screen with a result; any
 * other code shows an error dialog. The loading indicator is dismissed after a network failure and
 * at the end of every success callback, whether parsing threw or not.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class BindOilCardCallback extends ResponseHandler {

    final YoukaRechargeAddActivity activity;

    BindOilCardCallback(YoukaRechargeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Without this the loading dialog would stay up after a network error, since onSuccess
        // does not run on that path.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);

        Log.d(activity.TAG, "BindingOilCard:" + responseBody);

        try {
            JSONObject baseInfo = new JSONObject(responseBody);
            JSONObject datas = baseInfo.getJSONObject("data");
            String code = datas.getString("code");
            if (code.equals("0")) {
                // Both the success and the error dialog show the server msg.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("系统消息")
                        .setContentText(datas.getString("msg"))
                        .setConfirmClickListener(new BindOilCardDialogClickListener(this))
                        .show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误信息")
                        .setContentText(datas.getString("msg"))
                        .show();
            }
        } catch (JSONException je) {
            // A malformed body shows no dialog at all; only the log records it, and the loading
            // indicator is still dismissed below.
            Log.e(activity.TAG, "error:" + je.getMessage());
            je.printStackTrace();
        }

        activity.loading.dismiss();
    }
}
