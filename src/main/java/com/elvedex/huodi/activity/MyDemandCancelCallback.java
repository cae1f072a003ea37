/*
 * Handles the reply to a cancel-demand request and logs the raw response. On code 0 it shows a
 * success toast and dismisses the confirm dialog; otherwise it shows a failure toast and leaves
 * the dialog open. It reaches the activity through the chain CancelDemandConfirmListener, then
 * DemandItemActions, then DemandListCallback.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class MyDemandCancelCallback extends ResponseHandler {

    final CancelDemandConfirmListener parent;
    final SweetAlertDialog dialog;

    MyDemandCancelCallback(CancelDemandConfirmListener cancelDemandConfirmListener, SweetAlertDialog sweetalertdialog)
    {
        parent = cancelDemandConfirmListener;
        dialog = sweetalertdialog;
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        Log.d(parent.parent.parent.demandActivity.TAG, (new StringBuilder()).append("content:").append(response).toString());
        try
        {
            if ((new JSONObject(response)).getJSONObject("data").getString("code").equals("0"))
            {
                Toast.makeText(parent.parent.parent.demandActivity.mContext, "\u8D27\u6E90\u8BA2\u5355\u53D6\u6D88\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
                // This is the only place the dialog is closed. After a failure code or a JSON
                // error it stays open, with its confirm listener still holding the same position.
                dialog.dismiss();
            } else
            {
                Toast.makeText(parent.parent.parent.demandActivity.mContext, "\u8D27\u6E90\u8BA2\u5355\u53D6\u6D88\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
