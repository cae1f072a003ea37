/*
 * Handles the server reply to an order-status change, where action is the status that was sent,
 * "2" or "3". It records the matching upload stage and dialog title. On code "0" it shows success,
 * clears the thumbnail row and the uploaded URL list, and reloads the order detail; otherwise it
 * shows a failure dialog. The loading dialog is dismissed on every path.
 */
package com.elvedex.huodi.activity.driver;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order Status Response Handler
 *
 */
class OrderStatusCallback extends ResponseHandler {
    final DriverOrderDetailActivity activity;
    final String action;

    OrderStatusCallback(DriverOrderDetailActivity activity, String action) {
        this.activity = activity;
        this.action = action; // 当前动作
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject jsonData = new JSONObject(content);
            JSONObject data = jsonData.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            String dialogTitle = "";

            // Stage and title are set before the code check, so a failed change still updates
            // uploadStage; any other action leaves the title empty and the stage unchanged.
            if (action.equals("2")) {
                activity.uploadStage = 2; // 更新上传状态
                dialogTitle = "确认装车";
            }else if (action.equals("3")) {
                activity.uploadStage = 3;
                dialogTitle = "货物确认送达";
            }
            if (code.equals("0")){
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(dialogTitle + "成功！")
                        .show();
                // clear the views and refresh order info
                activity.arrivalPicturesLayout.removeAllViews();
                // With the row cleared just above, this empties the list the previews use, and
                // thumbnail ids restart at 1.
                activity.picturePaths.clear();
                activity.loadOrderDetail();
            }else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(dialogTitle + "失败！")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
