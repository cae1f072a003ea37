/*
 * Takes a WeChat user-info response and shows the nickname and portrait on the activity reached
 * through WeChatTokenCallback. It then calls bindWeChat with openid, headimgurl and nickname.
 */
package com.elvedex.huodi.activity;

import android.widget.ImageView;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class WxUserInfoCallback extends ResponseHandler {
    final WeChatTokenCallback owner;

    WxUserInfoCallback(WeChatTokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            // The body is parsed at top level, with no data wrapper.
            JSONObject user = new JSONObject(result);
            this.owner.activity.wechatText.setText(user.getString("nickname"));
            ImageUtil.display(user.getString("headimgurl"), (ImageView) this.owner.activity.portraitImage);
            // Keys are read in order, so a missing openid throws only after the nickname and
            // portrait are already shown, and bindWeChat is then skipped.
            this.owner.activity.bindWeChat(user.getString("openid"), user.getString("headimgurl"), user.getString("nickname"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
