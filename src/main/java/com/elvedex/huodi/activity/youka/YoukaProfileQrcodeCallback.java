/*
 * Builds the share QR code. On data.code "0" it forms a scan link from the activity's UserId and
 * the returned info value, and stores it in validationCode. It then renders that link as a 300×300
 * QR bitmap carrying the app logo into imgShareQrcode. Loading is dismissed on failure and after
 * every success callback.
 */
package com.elvedex.huodi.activity.youka;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.QrcodeUtil;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class YoukaProfileQrcodeCallback extends ResponseHandler {

    final YoukaProfileQrcodeActivity activity;

    YoukaProfileQrcodeCallback(YoukaProfileQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);

        Log.d(activity.TAG,activity.UserId+"|YouKaValidation.GetValidationCode:"  + responseBody);
        try {
            JSONObject baseInfo = new JSONObject(responseBody);
            JSONObject datas = baseInfo.getJSONObject("data");
            String code = datas.getString("code");
            String msg = datas.getString("msg");
            if (code.equals("0")) {
                // validationCode keeps the full link rather than the raw code, so later readers of
                // that field get the complete URL.
                activity.validationCode = "http://agent.shipping.example/index.php/User-Scan-index.html?user_id="+ activity.UserId +"&verification_code=" + datas.getString("info");

                Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.youka_logo);
                // The same string stored in validationCode is encoded, so the QR image and the
                // field always match.
                Bitmap qrcode = QrcodeUtil.createWithLogo(activity.validationCode,logo,300,300);
                activity.imgShareQrcode.setImageBitmap(qrcode);
            }

        } catch (JSONException e) {
            // Any parse error leaves imgShareQrcode unchanged and is only logged.
            e.printStackTrace();
            Log.e(activity.TAG,e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
