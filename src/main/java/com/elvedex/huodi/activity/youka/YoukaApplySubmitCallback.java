/*
 * Handles the server reply to the apply form submission. The reply text is parsed, and the nested
 * data.code chooses between two dialogs. One is a success dialog whose confirm button closes the
 * apply activity through YoukaApplySubmitClickListener. The other is an error dialog that shows
 * data.msg. Network errors and unusable reply text show a toast instead. The error, parse-failure
 * and normal paths all end by dismissing the activity's loading indicator, so the caller shows it
 * before sending.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class YoukaApplySubmitCallback extends com.netutil.http.client.callback.StringCallback {

    final YoukaApplyActivity activity;

    YoukaApplySubmitCallback(YoukaApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        Log.e(activity.TAG, "submit failed", e);
        Toast.makeText(activity.mContext, "网络错误，请重试！", Toast.LENGTH_SHORT).show();
        activity.loading.dismiss();
    }

    @Override
    public void onResponse(okhttp3.Call request, String response) {
        Log.d(activity.TAG, response);
        JSONObject resultObj = JsonUtil.stringToJson(response);
        // A null result from JsonUtil.stringToJson is treated as bad service data and gets the
        // toast in the else branch.
        if (resultObj != null) {
            try {
                JSONObject dataObj = resultObj.getJSONObject("data");
                String code = dataObj.getString("code");
                String msg = dataObj.getString("msg");
                // Only the exact string "0" counts as success. For example, code "2" opens the
                // error dialog with data.msg as its content.
                if (code.equals("0")) {
                    new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("申请资料提交成功！")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new YoukaApplySubmitClickListener(this))
                            .show();
                } else {
                    new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("系统消息").setContentText(msg).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.mContext, "服务数据错误，请重试！", Toast.LENGTH_SHORT).show();
        }
        activity.loading.dismiss();
    }

}
