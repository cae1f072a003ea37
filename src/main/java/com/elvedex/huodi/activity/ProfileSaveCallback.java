/*
 * Handles the save-profile reply. Code "0" shows a success dialog whose confirm button, through
 * SaveSuccessDialogListener, sets result 80000 and closes the editor. Any other code shows an
 * error dialog and keeps the screen open for another try. The loading dialog is dismissed after a
 * failure, a reply or a parse error, while the success dialog stays until confirmed.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileSaveCallback extends ResponseHandler {
    final ProfileEditActivity activity;

    ProfileSaveCallback(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        // On network failure only the loading dialog goes away; no dialog is shown.
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {

            JSONObject resJson = new JSONObject(responseInfo);
            JSONObject dataArray = resJson.getJSONObject("data");
            String code = dataArray.getString("code");
            String msg = dataArray.getString("msg");

            if (code.equals("0")) {
                SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE);
                sDialog.setTitleText("个人资料保存成功！")
                        .setConfirmClickListener(new SaveSuccessDialogListener(this)).show();
            } else {
                SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText("保存失败，请重试！").show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.loading.dismiss();
    }
}
