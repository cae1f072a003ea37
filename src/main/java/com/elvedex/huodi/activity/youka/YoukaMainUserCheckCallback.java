/*
 * Handles the reply to the registration check run by YoukaMainActivity. On code "0" it loads home
 * data if a city is already chosen, or else opens the city list for a result. It also stores a
 * preference flag marking the user as registered. Any other code opens YoukaRegisterActivity and
 * closes the main screen.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class YoukaMainUserCheckCallback extends ResponseHandler {
  final YoukaMainActivity activity;

  YoukaMainUserCheckCallback(YoukaMainActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onFailure(Request call, IOException e) {
    // Only the base handling runs on failure; no loading dialog is dismissed here.
    super.onFailure(call, e);
  }

  @Override
  public void onSuccess(String response) {
    super.onSuccess(response);
    try {
      JSONObject jobj = new JSONObject(response);
      JSONObject data = jobj.getJSONObject("data");
      String code = data.getString("code");
      data.getString("msg");
      if (code.equals("0")) {
        //已经选择城市时直接读取首页数据，否则先选择城市
        if(!TextUtils.isEmpty(activity.youkaCityId)) {
          activity.loadHome();
        }else{
          // The activity receives the chosen city back through its result callback under request
          // code 108.
          activity.startActivityForResult(new Intent(activity.mContext, YoukaCityListActivity.class), 108);
        }
        PreferencesUtil.setPrefString(activity.mContext, "youkaUserHasRegister", "1");
      } else {
        activity.startActivity(new Intent(activity.mContext, YoukaRegisterActivity.class));
        // Finishing removes the main screen, so leaving registration does not return to it.
        activity.finish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.e(activity.TAG, e.getMessage().toString());
    }
  }
}
