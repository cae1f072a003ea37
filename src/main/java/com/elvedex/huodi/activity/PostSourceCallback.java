/*
 * Handles the server reply to publishing a cargo source from the main screen. The data.code field
 * picks the dialog shown: success, or one of several failure reasons. Two of these dialogs attach
 * confirm handlers: PostSuccessClickListener opens the new demand, and WaitDemandClickListener
 * opens the pending one. The loading dialog is dismissed on network failure and after any reply,
 * parsed or not.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PostSourceCallback extends ResponseHandler {
    final MainActivity activity;

    PostSourceCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Network failure closes the loading dialog before the error toast appears.
        activity.loading.dismiss();
        // The IOException may have no message; concatenation then shows "null".
        Toast.makeText(activity.mContext, "提交失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        try {
            JSONObject jObject = new JSONObject(response);
            String code = jObject.getJSONObject("data").getString("code");

            if (code.equals("0")) {
                // On success, data.info holds the new demand id as a string. It is captured into
                // the confirm listener, so tapping OK opens that demand.
                String demandId = jObject.getJSONObject("data").getString("info");
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("货源发布成功！")
                        .setConfirmClickListener(new PostSuccessClickListener(this, demandId))
                        .show();
            } else if (code.equals("1")) {
                // Code 1 reports failure with no reason, 2 means the user is disabled, 3 means an
                // earlier source is still being handled, and 4 means the submitted price was
                // rejected.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("货源发布失败！")
                        .show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("货源发布失败！")
                        .setContentText("用户被禁用,暂不能发布货源")
                        .show();
            } else if (code.equals("3")) {
                // Only this failure gives the confirm button a follow-up action.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("货源发布失败！")
                        .setContentText("有单货源还没处理完,不能发布新货源")
                        .setConfirmClickListener(new WaitDemandClickListener(this))
                        .show();
            } else if (code.equals("4")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("货源发布失败！")
                        .setContentText("发货的货源价格不正确,请勿非法提交")
                        .show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("未知的错误！")
                        .show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.d(activity.TAG, e1.getMessage());
        }
        // Outside the try, so the loading dialog closes whether or not the reply parsed.
        activity.loading.dismiss();
    }
}
