/*
 * Posts the profile fields and files through UploadUtil on a worker thread, reads code and msg
 * from the reply's data object, and reports them to the activity's handler in a bundle with "code"
 * and "msg" keys.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Message;

import com.elvedex.huodi.utils.UploadUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传头像跟用户资料
 */
class ProfileUploadRunnable implements Runnable {
    final ProfileEditActivity activity;
    final Map params;
    final Map files;

    ProfileUploadRunnable(ProfileEditActivity activity, Map params, Map files) {
        this.activity = activity;
        this.params = params;
        this.files = files;
    }


    @Override
    public void run() {
        String post_response = "";

        try {
            post_response = UploadUtil.post(params, files);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String msg = "";
        // code stays -1 when the post throws, returns nothing or the reply cannot be parsed; that
        // value is turned into a fixed failure message below.
        int code = -1;
        if (post_response != "") {
            try {
                JSONObject response_object = new JSONObject(post_response);
                JSONObject data_object = response_object.getJSONObject("data");
                code = data_object.getInt("code");
                msg  = data_object.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.loading.dismiss();

        // 通知UI线程
        if (code == -1) {
            msg = "上传失败！数据接口无响应";
        }
        // obtainMessage ties the message to activity.handler, so sendToTarget delivers it to that
        // handler's thread.
        Message message = activity.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("msg", msg);
        message.setData(bundle);
        message.sendToTarget();
    }
}
