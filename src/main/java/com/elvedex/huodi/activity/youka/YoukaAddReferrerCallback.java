/*
 * Handles the add-referrer response for YoukaAddReferrerActivity. Code "0" in the "data" object
 * shows a success dialog whose confirm button hands off to YoukaAddReferrerSuccessListener. Any
 * other code shows an error dialog.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据回调
 */
class YoukaAddReferrerCallback extends ResponseHandler {

    final YoukaAddReferrerActivity activity;

    YoukaAddReferrerCallback(YoukaAddReferrerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        Log.d(activity.TAG, "content:" + json);
        try {
            JSONObject dataJsonObject = new JSONObject(json);
            // A missing "data", "code" or "msg" key throws JSONException; that case is only
            // logged, with no dialog.
            JSONObject jsonObject = dataJsonObject.getJSONObject("data");
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("0")) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("推荐人添加成功！").setConfirmText("确定")
                        .setConfirmClickListener(new YoukaAddReferrerSuccessListener(this)).show();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                dialog.setTitleText("推荐人添加失败，请重试！").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        // Runs on success and on parse errors alike; network failures dismiss the dialog in
        // onFailure.
        activity.loading.dismiss();
    }

}
