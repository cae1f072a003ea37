/*
 * Loads the city list for SetMyAreaActivity. Each entry of info becomes a City appended to
 * activity.cities; then a CityAdapter over that list is attached, the list height is adjusted, and
 * MyAreaCityItemClickListener handles taps. A failure shows a toast with the exception message,
 * and the loader is dismissed on every path.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.adapter.CityAdapter;
import com.elvedex.huodi.db.entity.City;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class MyAreaCityListCallback extends ResponseHandler {
    final SetMyAreaActivity activity;

    MyAreaCityListCallback(SetMyAreaActivity setMyAreaActivity) {
        super();
        this.activity = setMyAreaActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
        Toast.makeText(this.activity.mContext, "获取失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // msg is unused, but its absence still throws and skips to the catch.
            data.getString("msg");
            if (code.equals("0")) {
                JSONArray info = data.getJSONArray("info");
                for (int i = 0; i < info.length(); i++) {
                    JSONObject item = info.getJSONObject(i);
                    // activity.city is overwritten on each pass and ends up holding the last
                    // parsed city.
                    this.activity.city = new City();
                    this.activity.city.setId(item.getString("id"));
                    this.activity.city.setCity_name(item.getString("city_name"));
                    this.activity.cities.add(this.activity.city);
                }
                // With an empty info array the adapter is still attached, over whatever
                // activity.cities already holds.
                CityAdapter cityAdapter = new CityAdapter(this.activity.mContext, this.activity.cities);
                this.activity.cityListView.setAdapter(cityAdapter);
                Utils.setListViewHeightBasedOnChildren(this.activity.cityListView);
                this.activity.cityListView.setOnItemClickListener(new MyAreaCityItemClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
