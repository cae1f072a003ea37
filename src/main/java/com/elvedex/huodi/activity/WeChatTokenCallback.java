/*
 * Handles the WeChat OAuth token response. It takes access_token and openid from the top-level
 * JSON and requests the user's profile from the WeChat userinfo endpoint, handing the result to
 * WxUserInfoCallback.
 */
package com.elvedex.huodi.activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class WeChatTokenCallback extends ResponseHandler {

    final RefoundSetActivity activity;

    WeChatTokenCallback(RefoundSetActivity refoundSetActivity) {
        this.activity = refoundSetActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);

        try {
            JSONObject object = new JSONObject(result);

            Map<String, String> params = new HashMap<String, String>();
            params.put("access_token", object.getString("access_token"));
            params.put("openid", object.getString("openid"));

            // 通过access_token获取个人信息
            activity.httpClient.get("https://api.weixin.qq.com/sns/userinfo",
                    params, new WxUserInfoCallback(this));
        } catch (JSONException e) {
            // A body without access_token or openid, such as a WeChat error reply, ends here, and
            // no profile is requested.
            e.printStackTrace();
        }
        // The loading dialog closes right after the profile request is issued, not when the
        // profile arrives.
        activity.loading.dismiss();
    }
}
