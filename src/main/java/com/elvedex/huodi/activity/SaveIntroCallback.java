/*
 * Handles the response to saving the introduction. Code "0" shows a success dialog whose confirm
 * button, through FinishDialogListener, closes SetMyIntroActivity; any other code shows a toast
 * asking to retry. A parse error is only printed, with no message to the user, and the loader is
 * dismissed in every case.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class SaveIntroCallback extends ResponseHandler {
    final SetMyIntroActivity activity;

    SaveIntroCallback(SetMyIntroActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // As elsewhere, msg is discarded but a missing key still throws.
            data.getString("msg");
            if (code.equals("0")) {
                // The screen closes only when the user confirms.
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("个人业务介绍保存成功！").setConfirmText("确定").setConfirmClickListener(new FinishDialogListener(this)).show();
            } else {
                Toast.makeText(this.activity.mContext, "保存失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
