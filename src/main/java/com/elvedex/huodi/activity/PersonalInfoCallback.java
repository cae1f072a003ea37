/*
 * Prefills CertPersonalActivity with previously submitted real-name data. When data.code is "0",
 * it sets the name and ID number. If a front ID card image exists, it loads that image into
 * userPhoto with Picasso and sets the upload layout's tag to 1, which the submit check accepts.
 * Other codes change nothing, and the loading dialog closes on every path.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 已提交的实名认证数据
 */
class PersonalInfoCallback extends ResponseHandler {
  final CertPersonalActivity activity;

  PersonalInfoCallback(CertPersonalActivity activity) {
    this.activity = activity;
  }

  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  public void onSuccess(String result) {
    super.onSuccess(result);
    try {
      JSONObject jsonObj = new JSONObject(result);
      JSONObject dataObj = jsonObj.getJSONObject("data");
      String code = dataObj.getString("code");
      // 响应中须含有msg字段
      dataObj.getString("msg");
      if (code.equals("0")) {
        JSONObject obj = dataObj.getJSONObject("info");
        activity.realNameEdit.setText(obj.getString("real_name"));
        activity.idNumberEdit.setText(obj.getString("id_number"));
        String path = obj.getString("front_id_card");
        // getString turns a JSON null into the text "null", so both that value and an empty string
        // mean no photo was submitted.
        if (!path.equals("") && !path.equals("null")) {
          Picasso.with(activity.mContext).load(obj.getString("front_id_card"))
              .into(activity.userPhoto);
          activity.uploadLayout.setTag(1);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    activity.loading.dismiss();
  }
}
