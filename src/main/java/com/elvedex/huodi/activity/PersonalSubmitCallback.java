/*
 * Reports the result of a personal real-name submit. A data.code of "0" shows a success dialog
 * whose confirm button runs PersonalSubmitConfirmListener, and any other code shows a retry error.
 * Malformed JSON or a missing msg is only logged under the activity's TAG, with no dialog, and the
 * loading dialog closes on every path.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 提交个人实名认证的请求的回调，用于返回提交的结果
 */
 class PersonalSubmitCallback extends ResponseHandler {
  final CertPersonalActivity activity;

  PersonalSubmitCallback(CertPersonalActivity activity){
    this.activity = activity;
  }

  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  public void onSuccess(String result) {
    super.onSuccess(result);
    // 解析返回的JSON数据，检查是否成功
    try {
      JSONObject jsonObject = new JSONObject(result);
      JSONObject dataObj = jsonObject.getJSONObject("data");
      String code = dataObj.getString("code");
      // 响应中须含有msg字段
      dataObj.getString("msg");
      if (code.equals("0")) {
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("实名认证资料提交成功！")
            .setConfirmClickListener(new PersonalSubmitConfirmListener(this)).show();
      } else {
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("实名认证资料提交失败，请重试！").show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.e(activity.TAG, "error info：" + e.getMessage());
    }
    activity.loading.dismiss();
  }
}
