/*
 * Handles a tap in the city list. It reads the id and name shown in the tapped row, stores both in
 * preferences, and returns them to the caller of SelectCityActivity before closing it.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.PreferencesUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityListCallback parent;

    CityItemClickListener(CityListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the row's TextViews rather than from position, so they are whatever
        // the adapter rendered into that row.
        String city_id = ((TextView) view.findViewById(R.id.item_tv_city_id)).getText().toString();
        String city_name = ((TextView) view.findViewById(R.id.item_tv_city_name)).getText().toString();
        PreferencesUtil.setPrefString(this.parent.activity.mContext, "city_id", city_id);
        PreferencesUtil.setPrefString(this.parent.activity.mContext, "city_name", city_name);
        Intent intent = new Intent();
        intent.putExtra("city_id", city_id);
        intent.putExtra("city_name", city_name);
        // The result uses code 2001, with city_id and city_name as extras.
        this.parent.activity.setResult(2001, intent);
        this.parent.activity.finish();
        // Called right after finish so the closing screen slides out to the right.
        this.parent.activity.overridePendingTransition(0, R.anim.out_to_right);
    }
}
