/*
 * Handles the reply to the order state change posted by OrderStatusConfirmListener, reaching the
 * order detail activity through that listener. Code "0" shows a short toast. Any other code shows
 * an error dialog with a fixed message instead of the server's msg. The loading indicator is
 * hidden after a transport failure, after either branch, and after a parse error.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class RemindDriverCallback extends ResponseHandler {
    final OrderStatusConfirmListener orderListener;

    RemindDriverCallback(OrderStatusConfirmListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        // Without this the indicator shown by OrderStatusConfirmListener would stay up after a
        // failed request.
        orderListener.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);


        try {
            JSONObject dataObj = new JSONObject(response);
            JSONObject resultObj = dataObj.getJSONObject("data");
            String code = resultObj.getString("code");
            // msg is not shown, but it must still be present; if it is missing, getString throws
            // and neither toast nor dialog appears.
            String msg = resultObj.getString("msg");
            if (code.equals("0")) {
                Toast.makeText(orderListener.activity.mContext, "提醒成功！", Toast.LENGTH_SHORT).show();

            } else {
                new SweetAlertDialog(orderListener.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提醒失败！")
                        .setContentText("您已提醒过车主装车啦~")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after both branches and after a caught JSONException.
        orderListener.activity.loading.dismiss();
    }
}
