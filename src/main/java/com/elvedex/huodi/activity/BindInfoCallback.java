/*
 * Fills RefoundSetActivity's WeChat and Alipay rows from the bind-info response. Bound accounts
 * show their nickname, portrait or Alipay id, and unbound ones show the 立即绑定 label that the row
 * click listeners test for. The loading dialog is dismissed when the request fails, when it
 * succeeds and when it returns unparseable JSON.
 */
package com.elvedex.huodi.activity;

import android.widget.ImageView;

import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class BindInfoCallback extends ResponseHandler {

    final RefoundSetActivity activity;

    BindInfoCallback(RefoundSetActivity refoundSetActivity) {
        this.activity = refoundSetActivity;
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
            JSONObject object = (new JSONObject(result)).getJSONObject("data");
            JSONObject info = object.getJSONObject("info");
            String weixin = info.getString("weixi");
            // The WeChat flag comes under the key "weixi", and only "1" counts as bound.
            if(weixin.equals("1")){
                // 显示头像
                ImageUtil.display(info.getString("wechat_portrait"), (ImageView) activity.portraitImage);
                activity.wechatText.setText(info.getString("wechat_nickname"));

            }else {
                activity.wechatText.setText("立即绑定");
            }

            String alipay = info.getString("alipay");
            // The same rule applies to Alipay, with the openid shown as the row text.
            if(alipay.equals("1")){
                activity.alipayText.setText(info.getString("alipay_openid"));
            }else {
                activity.alipayText.setText("立即绑定");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
