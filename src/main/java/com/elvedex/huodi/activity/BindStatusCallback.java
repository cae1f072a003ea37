/*
 * Reads which payout accounts are bound, for the withdraw screen. If WeChat or Alipay is bound it
 * sets wechatBound, which WithdrawClickListener requires before allowing a withdrawal. For each
 * account whose flag is "0" it reveals a bind link wired to the matching click listener. A
 * response whose code is not "0" changes nothing.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class BindStatusCallback extends ResponseHandler {

    final RefoundActivity activity;

    BindStatusCallback(RefoundActivity refoundActivity) {
        this.activity = refoundActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject object = (new JSONObject(result)).getJSONObject("data");
            if (object.getString("code").equals("0")) {
                JSONObject bind = object.getJSONObject("info");
                // wechatBound is set when either account is bound, not only WeChat, and it is
                // never cleared here.
                if (bind.getString("weixi").equals("1") || bind.getString("alipay").equals("1")) {
                    activity.wechatBound = true;
                }
                // Only a flag of exactly "0" shows the link; other values leave its visibility as
                // it was.
                if (bind.getString("weixi").equals("0")) {
                    activity.bindWeixinText.setVisibility(View.VISIBLE);
                    activity.bindWeixinText.setOnClickListener(new BindWeixinClickListener(this));
                }
                if (bind.getString("alipay").equals("0")) {
                    activity.bindAlipayText.setVisibility(View.VISIBLE);
                    activity.bindAlipayText.setOnClickListener(new BindAlipayClickListener(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
