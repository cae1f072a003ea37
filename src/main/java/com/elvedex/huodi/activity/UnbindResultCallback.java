package com.elvedex.huodi.activity;

import android.widget.Toast;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

/**
 * Resets the label of the unbound account back to the bind prompt, or shows the server's message
 * when the unbind is refused. bindType "1" is Alipay; any other value is WeChat.
 */
class UnbindResultCallback extends ResponseHandler {

    final String bindType;
    final RefoundSetActivity activity;

    UnbindResultCallback(RefoundSetActivity refoundSetActivity, String string) {
        this.activity = refoundSetActivity;
        this.bindType = string;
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
            JSONObject data = new JSONObject(result).getJSONObject("data");
            if (!data.getString("code").equals("0"))
                Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
            else if(bindType.equals("1"))
                activity.alipayText.setText("立即绑定");
            else {
                activity.wechatText.setText("立即绑定");
                // Resource 0 clears the avatar image.
                activity.portraitImage.setImageResource(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
