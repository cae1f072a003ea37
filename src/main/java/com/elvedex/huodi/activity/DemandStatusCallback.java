/*
 * Reacts to a demand-status response for any BaseActivity. When data.code is "0", info.status "0"
 * or "1" opens the waiting screen for that demand, and status "2" closes it through AppManager.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import com.elvedex.huodi.app.AppManager;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DemandStatusCallback extends ResponseHandler {

	final BaseActivity activity;

	DemandStatusCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(okhttp3.Request call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public void onSuccess(String body) {
		super.onSuccess(body);
		try {
			JSONObject jsonObject = new JSONObject(body);
			JSONObject jsonData = jsonObject.getJSONObject("data");
			String code = jsonData.getString("code");
			String message = jsonData.getString("msg");
			if(code.equals("0")){
				JSONObject info = jsonData.getJSONObject("info");
				// Other statuses and non-zero codes are ignored without any message.
				if(info.getString("status").equals("0") || info.getString("status").equals("1")){
					// The id is kept on the activity as waitDemandId and also passed as the
					// demand_id extra; the result comes back under request code 3010.
					activity.waitDemandId = info.getString("id");
					Intent intent = new Intent();
					intent.putExtra("demand_id",info.getString("id"));
					intent.setClass(activity.mContext,DemandWaitActivity.class);
					activity.startActivityForResult(intent,3010);
				}else if(info.getString("status").equals("2")){
					// 关闭等待页面
					AppManager.getInstance().finishActivity(DemandWaitActivity.class);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
