/*
 * Step-three counterpart of the step-two upload task. On a worker thread it posts params and files
 * through UploadUtil and parses data.code and data.msg from the reply. It then sends both to
 * activity.handler in a Bundle under the keys code and msg.
 */
package com.elvedex.huodi.activity.driver;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.utils.UploadUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机认证第三步的图片上传任务
 */
class DriverJoinStep3UploadTask implements Runnable
{
    final DriverJoinStep3Activity activity;
    final Map params,files;
    DriverJoinStep3UploadTask(DriverJoinStep3Activity activity, Map params,Map files)
    {
        this.activity = activity;
        this.params = params;
        this.files = files;
    }

    @Override
    public void run()
    {
        String resutlt = "";
        try
        {
            resutlt = UploadUtil.post(params,files);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        Log.d(activity.TAG, resutlt);
        // Stays -1 if the post throws, the reply is empty, or the JSON has no data.code. If code
        // parses but msg is missing, the code is kept and msg stays empty.
        int code = -1;
        String msg = "";
        if(resutlt != "")
        {
            try {
                JSONObject jsonObj = new JSONObject(resutlt).getJSONObject("data");
                code = jsonObj.getInt("code");
                msg = jsonObj.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.loading.dismiss();
        msg = (code == -1) ? "上传失败！数据接口无响应" : msg;
        Message m = activity.handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("code",code);
        b.putString("msg",msg);
        m.setData(b);
        m.sendToTarget();
    }
}
