/*
 * Runnable that posts the image form with UploadUtil.post, logs the raw reply and extracts
 * data.code and data.msg. It passes them to activity.handler in a bundle keyed code and msg, the
 * keys UploadHandler reads.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.utils.UploadUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步上传图片
 */
 class UploadTask implements Runnable {
  final UploadActivity activity;
  final Map params;
  final Map files;

  UploadTask(UploadActivity activity, Map params, Map files) {
    this.activity = activity;
    this.params = params;
    this.files = files;
  }

  public void run() {
    String result = "";
    try {
      result = UploadUtil.post(params, files);
    } catch (IOException e) {
      e.printStackTrace();
    }
    Log.d("SZHD_LOG", result);

    int code = -1;
    String msg = "";
    if (result != "") {
      try {
        JSONObject object = new JSONObject(result);
        // Reading data as a string and parsing it again accepts it either as a nested object or as
        // a JSON-encoded string.
        String data = object.getString("data");
        JSONObject dataObj = new JSONObject(data);
        code = dataObj.getInt("code");
        msg = dataObj.getString("msg");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // A code of -1, left when post throws or no data.code is found, gets a fixed no-response
    // message.
    if (code == -1) {
      msg = "上传失败！数据接口无响应";
    }

    Message message = activity.handler.obtainMessage();
    Bundle bundle = new Bundle();
    bundle.putInt("code", code);
    bundle.putString("msg", msg);
    message.setData(bundle);
    message.sendToTarget();
  }
}
