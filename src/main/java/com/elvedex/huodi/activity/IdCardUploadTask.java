/*
 * Runs on a worker thread to upload the shipper's two ID card photos. It compresses the front and
 * back images and posts them with the form map through UploadUtil. It then reads code and msg from
 * the reply's data object and sends them in a Bundle to the activity handler. An I/O error, empty
 * reply, bad JSON or non-numeric code is reported as code -1 with a fixed upload-failure message.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.utils.BitmapUtil;
import com.elvedex.huodi.utils.UploadUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class IdCardUploadTask implements Runnable {
    private CertShipperSubmitClickListener submitListener;
    /**
     * The raw map of form fields built by CertShipperSubmitClickListener.
     */
    private Map map;

    IdCardUploadTask(CertShipperSubmitClickListener submitListener, Map map) {
        this.submitListener = submitListener;
        this.map = map;
    }

    @Override
    public void run() {
        /***压缩图片**/
        // 创建文件
        File file = new File(submitListener.activity.frontImagePath);
        File file1 = new File(submitListener.activity.backImagePath);

        // 压缩图片
        String pathcompress = BitmapUtil.compressImageUpload(submitListener.activity.frontImagePath);
        String pathcompress1 = BitmapUtil.compressImageUpload(submitListener.activity.backImagePath);

        // 创建文件
        Map<String, File> fileMap = new HashMap<String, File>();
        File faile = new File(pathcompress);
        File faile1 = new File(pathcompress1);

        // 压缩之后的图片放入文件组中
        fileMap.put("front_id_card", faile);//压缩后的图片
        fileMap.put("reverse_id_card", faile1);//压缩后的图片
        /***压缩图片**/

        /**上传文件操作**/
        String result = "";
        try {
            result = UploadUtil.post(map, fileMap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String resultCode = "";
        String resultMsg = "";
        // An empty result means the upload threw or returned nothing, which leaves resultCode
        // empty.
        if (!result.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String jsonArray = jsonObj.getString("data");
                JSONObject jsonObject = new JSONObject(jsonArray);
                resultCode = jsonObject.getString("code");
                resultMsg = jsonObject.getString("msg");
                Log.d("RESULTMSG", resultMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Message message = submitListener.activity.handler.obtainMessage();
        Bundle b = new Bundle();
        try {
            // For example, code "0" becomes 0, while "" or "ok" throws and becomes -1, with the
            // fixed message replacing any server msg.
            b.putInt("code", Integer.parseInt(resultCode));
        } catch (NumberFormatException e) {
            b.putInt("code", -1);
            resultMsg = "上传失败！数据接口无响应";
        }
        b.putString("msg", resultMsg);
        message.setData(b);
        // obtainMessage ties the message to the activity handler, so sendToTarget delivers it on
        // that handler's thread.
        message.sendToTarget();
    }
}
