/*
 * Runnable that posts the ID photo form through UploadUtil.post and reads data.code and data.msg
 * from the reply. It then closes the loading dialog and sends the pair to activity.handler in a
 * bundle keyed code and msg, the keys PersonalUploadHandler reads.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Message;

import com.elvedex.huodi.utils.UploadUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

 class PersonalUploadTask implements Runnable {
   final CertPersonalActivity activity;
   final Map params;
   final Map files;

   PersonalUploadTask(CertPersonalActivity activity, Map params, Map files){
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
    // -1 marks a reply with no usable code: if post throws or the reply has no data.code, code
    // stays -1 and msg is replaced with a fixed upload-failed text.
    int code = -1;
    String msg = "";
    if (result != "") {
      try {
        JSONObject jsonObject = new JSONObject(result);
        JSONObject dataObj = jsonObject.getJSONObject("data");
        code = dataObj.getInt("code");
        msg = dataObj.getString("msg");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    activity.loading.dismiss();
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
