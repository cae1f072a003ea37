/*
 * Handles a tap on a city row. It reads the city id and name from the row's text views, saves them
 * as the "city_id" and "city_name" preferences, and returns the same pair to the caller with
 * result code 88 before finishing SetMyAreaActivity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.PreferencesUtil;

class MyAreaCityItemClickListener implements AdapterView.OnItemClickListener {
    final MyAreaCityListCallback parent;

    MyAreaCityItemClickListener(MyAreaCityListCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String cityId = ((TextView) view.findViewById(R.id.item_tv_city_id)).getText().toString();
        String cityName = ((TextView) view.findViewById(R.id.item_tv_city_name)).getText().toString();
        PreferencesUtil.setPrefString(this.parent.activity.mContext, "city_id", cityId);
        PreferencesUtil.setPrefString(this.parent.activity.mContext, "city_name", cityName);
        Intent data = new Intent();
        data.putExtra("city_id", cityId);
        data.putExtra("city_name", cityName);
        this.parent.activity.setResult(88, data);
        this.parent.activity.finish();
    }
}
