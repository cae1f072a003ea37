/*
 * Handles the server reply to the step-three submission. A data.code of "0" opens a success dialog
 * whose confirm button closes the screen with result 10010. Any other code opens an error dialog
 * showing data.msg, while a network failure or an unparsable reply only hides the loading
 * indicator.
 */
package com.elvedex.huodi.activity.driver;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DriverJoinStep3ResponseCallback extends ResponseHandler
{
    final DriverJoinStep3Activity activity;
    DriverJoinStep3ResponseCallback(DriverJoinStep3Activity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onFailure(okhttp3.Request call, IOException e)
    {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String data)
    {
        super.onSuccess(data);
        try
        {
            JSONObject jsonObj =  new JSONObject(data).getJSONObject("data");
            // The code is read as a string and compared to "0", unlike the upload tasks, which
            // read it as an int.
            String code = jsonObj.getString("code");
            String msg = jsonObj.getString("msg");
            if(code.equals("0"))
            {
                SweetAlertDialog sd = new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE);
                sd.setTitleText("认证资料提交成功！")
                        .setConfirmClickListener(new DriverJoinStep3DialogClickListener(this)).show();
            }
            else
            {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提交失败！").setContentText(msg)
                        .show();
            }
        }
        catch (JSONException e)
        {
            // On malformed JSON no dialog appears; only this log and the dismiss below run.
            e.printStackTrace();
            Log.d(activity.TAG, e.getMessage().toString());
        }

        activity.loading.dismiss();
    }
}
