/*
 * Handles the reply to a bonus withdrawal request. When data.code is "0", a success dialog opens,
 * and its confirm button sets result 10010 and closes the screen through
 * YoukaBonusWithdrawDialogClickListener. Any other code opens a failure dialog. Transport failures
 * first go through ResponseHandler's onFailure, and both failure and success paths dismiss the
 * loading indicator.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class YoukaBonusWithdrawCallback extends ResponseHandler {

    final YoukaBonusWithdrawActivity activity;

    YoukaBonusWithdrawCallback(YoukaBonusWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "content:" + content);
        try {
            JSONObject resultObj = new JSONObject(content);
            JSONObject dataObj = resultObj.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");
            // Success depends only on the exact string "0". For example, "1" opens the failure
            // dialog, whatever msg says.
            if (code.equals("0")) {

                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("分红提现成功！")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new YoukaBonusWithdrawDialogClickListener(this))
                        .show();


            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("分红提现失败，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }

}
