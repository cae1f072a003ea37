/*
 * Handles the plan-list reply for HandleDiscountActivity. It parses the JSON envelope and records
 * whether purchase is allowed. It then turns each entry of info.list into a Setmeal appended to
 * the activity's list and fills the grid with SetmealAdapter. Finally it resizes the grid to its
 * rows and installs the recharge click listener. The loading dialog is dismissed on network
 * failure and after every success path, including a JSON parse error.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.Setmeal;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class SetmealLoadCallback extends ResponseHandler {
  final HandleDiscountActivity activity;

  SetmealLoadCallback(HandleDiscountActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  @Override
  public void onSuccess(String response) {
    super.onSuccess(response);
    Log.d(activity.TAG, "GetYidongSetmeal:" + response);
    try {
      JSONObject jobj = new JSONObject(response);
      JSONObject data = jobj.getJSONObject("data");
      String code = data.getString("code");
      data.getString("msg");
      if (code.equals("0")) {
        JSONObject info = data.getJSONObject("info");
        String is_not_buy = info.getString("is_not_buy");
        // Only the exact string "true" sets canBuy; any other value leaves the field as it already
        // was.
        if(is_not_buy.equals("true")){
          activity.canBuy = true;
        }
        JSONArray setmealArray = info.getJSONArray("list");
        for(int i=0; i<setmealArray.length(); i++){
          JSONObject itemObj = setmealArray.getJSONObject(i);
          // selectedSetmeal is overwritten on each pass. After the loop it holds the last entry,
          // or its earlier value if the list is empty.
          activity.selectedSetmeal = JsonUtil.jsonToBean(itemObj.toString(), Setmeal.class);
          // Rows are appended, not replaced, so a second reply adds to whatever setmealList
          // already holds.
          activity.setmealList.add(activity.selectedSetmeal);
        }
        SetmealAdapter adapter = new SetmealAdapter(this, activity.mContext, R.layout.item_list_oil_set_meal, activity.setmealList);
        activity.grdSetmeal.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(activity.grdSetmeal);
        activity.grdSetmeal.setOnItemClickListener(new YoukaRechargeGridItemClickListener(this));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.e(activity.TAG, e.getMessage().toString());
    }
    activity.loading.dismiss();
  }
}
