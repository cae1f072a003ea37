/*
 * Handles the server reply to an Alipay account binding for BindAlipayActivity. It toasts the
 * server message and closes the activity when data.code is "0". The loading dialog is hidden after
 * both a network failure and a reply.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定支付宝账号的结果：成功后回到提现设置
 */
class AlipayBindCallback extends ResponseHandler {
    final BindAlipayActivity activity;

    AlipayBindCallback(BindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            // Expects {"data":{"code":..,"msg":..}}. A missing key throws JSONException, which is
            // only printed. If msg is missing no toast appears, and if code is missing the
            // activity stays open.
            JSONObject data = new JSONObject(result).getJSONObject("data");
            Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
            if (data.getString("code").equals("0")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try, so the dialog closes even when parsing fails.
        activity.loading.dismiss();
    }
}
