/*
 * Handles the home-info reply for YoukaMainActivity. On code "0" it shows the card balance and
 * fills pageList with oil type names. It builds the tabbed pager from the oil price array when
 * that array is non-empty. It then turns each refuel address into a RefuelAddressList row,
 * collects station coordinates into stationIds and remembers the first address id. Finally it
 * binds the stop list with RefuelAddressAdapter and RefuelAddressItemClickListener. Any other code
 * shows a short toast. The loading dialog is dismissed on failure and after every success path.
 */
package com.elvedex.huodi.activity.youka;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.OilTypePagerAdapter;
import com.elvedex.huodi.db.entity.youkaEntity.RefuelAddressList;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class YoukaMainInfoCallback extends ResponseHandler {
  final YoukaMainActivity activity;

  YoukaMainInfoCallback(YoukaMainActivity this_activity) {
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
    try {
      JSONObject jobj = new JSONObject(response);
      JSONObject data = jobj.getJSONObject("data");
      String code = data.getString("code");
      data.getString("msg");
      if (code.equals("0")) {
        JSONObject youkaHomeInfo = data.getJSONObject("info");
        activity.tvYoukaBalance.setText(youkaHomeInfo.getString("oil_card_amount"));
        JSONArray oilPriceArray = youkaHomeInfo.getJSONArray("oil_price_list");
        JSONArray addressArray = youkaHomeInfo.getJSONArray("refuel_address_list");
        // With an empty price array the pager and tabs are left untouched.
        if(oilPriceArray.length() > 0) {
          for (int i = 0; i < oilPriceArray.length(); i++) {
            JSONObject pageMap = oilPriceArray.getJSONObject(i);
            // pageList is appended to here, not reset; YoukaMainRefreshListener clears it before a
            // reload.
            activity.pageList.add(pageMap.getString("oil_type_name"));
          }
          //设置viewpager
          OilTypePagerAdapter pagerAdapter = new OilTypePagerAdapter(activity.mContext, activity.getSupportFragmentManager(), activity.pageList, oilPriceArray);
          activity.viewpager.setAdapter(pagerAdapter);
          activity.tabLayout.setupWithViewPager(activity.viewpager);
          // Selects the page index held in activity.currentPage on the newly built adapter.
          activity.viewpager.setCurrentItem(activity.currentPage);
        }
        if(addressArray.length() > 0) {
          //设置加油站
          for (int i = 0; i < addressArray.length(); i++) {
            JSONObject pageMap = addressArray.getJSONObject(i);
            activity.refuelAddress = JsonUtil.jsonToBean(pageMap.toString(), RefuelAddressList.class);
            activity.addressList.add(activity.refuelAddress);
            // stationIds is filled in step with addressList, one coordinate string per address in
            // the same order.
            activity.stationIds.add(addressArray.getJSONObject(i).getString("address_coordinates"));
            // Only the first id is kept: ids "12" then "15" leave "12". A value already set before
            // this reply is also kept.
            if(TextUtils.isEmpty(activity.firstRefuelAddressId)) {
              activity.firstRefuelAddressId = addressArray.getJSONObject(i).getString("id");
            }
          }
          RefuelAddressAdapter adapter = new RefuelAddressAdapter(this, activity.mContext, R.layout.item_list_oil_car_stops, activity.addressList);
          activity.listView.setAdapter(adapter);
          activity.listView.setOnItemClickListener(new RefuelAddressItemClickListener(this));
          Utils.setListViewHeightBasedOnChildren(activity.listView);
        }
      } else {
        Toast.makeText(activity.mContext, "数据读取失败，请下拉刷新重试！", Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.e(activity.TAG, e.getMessage().toString());
    }
    activity.loading.dismiss();
  }
}
