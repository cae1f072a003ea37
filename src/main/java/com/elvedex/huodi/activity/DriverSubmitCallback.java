/*
 * Handles the reply to a driver certification submit. The loading dialog closes first, then a
 * data.code of "0" opens MainActivity and any other code shows the server's msg in an error
 * dialog.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 司机认证提交回调
 */
class DriverSubmitCallback extends ResponseHandler {
  final CertDriverActivity activity;

  DriverSubmitCallback(CertDriverActivity activity) {
    this.activity = activity;
  }

  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  public void onSuccess(String result) {
    super.onSuccess(result);
    // 解析返回的JSON数据，检查是否成功
    activity.loading.dismiss();
    // Both start empty, so a reply that fails to parse leaves code as "" and goes to the error
    // dialog, with msg empty unless it was read before the failure.
    String code = "", msg = "" ;
    try {
      JSONObject object = new JSONObject(result);
      JSONObject dataObj = object.getJSONObject("data");
      code = dataObj.getString("code");
      msg = dataObj.getString("msg");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (code.equals("0")) {
      Intent intent = new Intent(activity.mContext, MainActivity.class);
      activity.startActivity(intent);
    } else {
      new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("提交失败，错误信息：")
        .setContentText(msg).show();
    }
  }
}
