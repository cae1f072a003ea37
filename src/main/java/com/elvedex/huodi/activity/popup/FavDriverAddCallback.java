/*
 * Handles the server's reply to an add-favourite-driver request made by PopupFavDriverActivity by
 * reading data.code and data.msg from the JSON body. Code "0" sets result 10010 and closes the
 * activity, and code "2" shows the server's msg in an error dialog. Any other code shows a fixed
 * retry message. Transport failure and success both end by dismissing the activity's loading
 * dialog.
 */
package com.elvedex.huodi.activity.popup;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class FavDriverAddCallback extends ResponseHandler {

  final PopupFavDriverActivity activity;

  FavDriverAddCallback(PopupFavDriverActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  @Override
  public void onSuccess(String rawInfo) {
    super.onSuccess(rawInfo);
    try {
      JSONObject returnInfo = new JSONObject(rawInfo);
      JSONObject dataInfo = returnInfo.getJSONObject("data");
      String areaCode = dataInfo.getString("code");
      String areaMessage = dataInfo.getString("msg");
      if (areaCode.equals("0")) {
        activity.setResult(10010);
        activity.finish();
      } else if (areaCode.equals("2")) {
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
            .setTitleText(areaMessage).show();
      } else {
        // 添加失败
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
            .setTitleText("司机添加失败，请重试！").show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This runs even after a JSONException, so a malformed body still clears the spinner.
    activity.loading.dismiss();
  }
}
