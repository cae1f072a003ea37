/*
 * Handles the server reply to the invitation QR-code request for YoukaInvitationActivity. On
 * success it parses the JSON envelope, stores the returned share link on the activity, draws the
 * link as a 300x300 QR bitmap overlaid with the app logo and shows it. Otherwise it shows an error
 * dialog carrying the server's message. The failure path and every success path end by dismissing
 * the activity's loading indicator, so the caller is expected to show it before sending the
 * request.
 */
package com.elvedex.huodi.activity.youka;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.QrcodeUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class QrcodeResponseCallback extends ResponseHandler {
  final YoukaInvitationActivity activity;

  QrcodeResponseCallback(YoukaInvitationActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  @Override
  public void onSuccess(String response) {
    super.onSuccess(response);
    Log.d(activity.TAG, "content:" + response);
    try {
      JSONObject jobj = new JSONObject(response);
      JSONObject data = jobj.getJSONObject("data");
      String code = data.getString("code");
      String message = data.getString("msg");
      // Only the exact string "0" counts as success; any other code, such as "1", goes to the
      // error dialog.
      if (code.equals("0")) {
        // Kept on the activity rather than in a local, so the link outlives this callback.
        activity.shareUrl = data.getString("info");
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.youka_logo);
        Bitmap qrcodeBitMap = QrcodeUtil.createWithLogo(activity.shareUrl, logo, 300, 300);
        activity.imgShareQrcode.setImageBitmap(qrcodeBitMap);
      } else {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(message)
            .show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.e(activity.TAG, e.getMessage().toString());
    }
    // This sits after the try/catch, so the loading dialog is dismissed even when the JSON is
    // malformed or a key is missing.
    activity.loading.dismiss();
  }
}
