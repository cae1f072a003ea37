/*
 * Loads cities for SelectCityActivity. A success response with data.code "0" is turned into City
 * objects appended to the activity's cityList, which then backs a CityAdapter on cityListView. Any
 * other code, or a parse error, leaves the list view as it was. Taps on rows are routed to
 * CityItemClickListener. Failure and success both close the loading dialog.
 */
package com.elvedex.huodi.activity;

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

class CityListCallback extends ResponseHandler {
    final SelectCityActivity activity;

    CityListCallback(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
        // Unlike the success path, a network failure is shown to the user with the exception
        // message.
        Toast.makeText(this.activity.mContext, "获取失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                JSONArray cities = data.getJSONArray("info");
                for (int i = 0; i < cities.length(); i++) {
                    // activity.city is reassigned on each pass, so after the loop it holds the
                    // last city in the response.
                    this.activity.city = new City();
                    this.activity.city.setId(cities.getJSONObject(i).getString("id"));
                    this.activity.city.setCity_name(cities.getJSONObject(i).getString("city_name"));
                    // Cities are appended, not replaced, so entries already in cityList stay ahead
                    // of the new ones.
                    this.activity.cityList.add(this.activity.city);
                }
                CityAdapter cityAdapter = new CityAdapter(this.activity.mContext, this.activity.cityList);
                this.activity.cityListView.setAdapter(cityAdapter);
                // The list height is adjusted once the adapter holds the rows.
                Utils.setListViewHeightBasedOnChildren(this.activity.cityListView);
                this.activity.cityListView.setOnItemClickListener(new CityItemClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
