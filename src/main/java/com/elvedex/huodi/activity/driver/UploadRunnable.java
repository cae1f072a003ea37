/*
 * Uploads the picked files with UploadUtil.post and adds any returned image URLs to the activity's
 * picturePaths. It then dismisses the loading dialog and reports an int code and a string msg to
 * the activity's uploadHandler as a Bundle.
 */
package com.elvedex.huodi.activity.driver;

import android.os.Bundle;
import android.os.Message;

import com.elvedex.huodi.utils.UploadUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload Files Runnable
 *
 */
class UploadRunnable implements Runnable {
    final DriverOrderDetailActivity activity;
    final Map params;
    final Map files;

    UploadRunnable(DriverOrderDetailActivity activity, Map params, Map files) {
        this.activity = activity;
        this.params = params;
        this.files = files;
    }

    @Override
    public void run() {
        String res = "";
        // -1 marks failure; it stays -1 on an empty reply or unparseable JSON, e.g. a response
        // with no "data" object.
        int code = -1;
        String msg = "";

        try {
            res = UploadUtil.post(params, files); // 上传文件
            if (res != "") {
                try {
                    JSONObject jsonData = new JSONObject(res);
                    JSONObject data = jsonData.getJSONObject("data");
                    code = data.getInt("code"); // 返回码
                    msg = data.getString("msg");
                    if (code == 0) {
                        JSONArray imageUrls = data.getJSONArray("info");
                        // Each URL in "info" is appended, so a reply whose data has code 0 and
                        // info ["a","b"] adds two entries and sends code 0.
                        for (int i = 0;i < imageUrls.length();i++) {
                            activity.picturePaths.add(imageUrls.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            activity.loading.dismiss();
            // A server msg is kept for any other non-zero code; only -1 gets the retry text.
            if (code == -1) { // 上传失败
               msg = "上传失败,请重试！";
            }
            Message msgObject = activity.uploadHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putInt("code",code);
            bundle.putString("msg",msg);
            msgObject.setData(bundle);
            msgObject.sendToTarget();
        } catch (IOException e) {
            // A network error sends the same failure bundle, with code -1.
            e.printStackTrace();
            activity.loading.dismiss();
            Message msgObject = activity.uploadHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putInt("code",-1);
            bundle.putString("msg","上传失败,请重试！");
            msgObject.setData(bundle);
            msgObject.sendToTarget();
        }
    }
}
