/*
 * Reports the outcome of binding a WeChat account for RefoundSetActivity. Code "0" shows a success
 * toast, and any other code shows the server's msg. Network failures and parse errors show nothing
 * to the user.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class WxBindCallback extends ResponseHandler {
    final RefoundSetActivity activity;

    WxBindCallback(RefoundSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            // This response is read through a data wrapper, unlike the user-info response in
            // WxUserInfoCallback, which is read at top level.
            JSONObject data = new JSONObject(result).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")){
                Toast.makeText(this.activity.mContext, "微信账号绑定成功！", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this.activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
