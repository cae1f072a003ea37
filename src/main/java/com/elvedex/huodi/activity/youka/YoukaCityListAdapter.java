/*
 * Adapts City entities to list rows. For each item, QuickAdapter's convert calls bindCityItem to
 * write the city name and id into the row's text views, and YoukaCityItemClickListener later reads
 * the id back from its view.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.City;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class YoukaCityListAdapter extends QuickAdapter<City> {

    final YoukaCityListCallback callback;

    YoukaCityListAdapter(YoukaCityListCallback callback, Context context, int layoutResId, List<City> data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    protected void bindCityItem(BaseAdapterHelper helper, City item) {
        helper.setText(R.id.item_tv_city_name, item.getCity_name());
        // Putting the id into the row is what lets the click handler recover it from the tapped
        // view alone.
        helper.setText(R.id.item_tv_city_id, item.getId());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, City item) {
        bindCityItem(helper, (City) item);
    }
}
