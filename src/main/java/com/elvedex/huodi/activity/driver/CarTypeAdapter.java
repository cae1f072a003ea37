/*
 * Binds each CarType in a list to one row of a QuickAdapter list view, filling the row's icon,
 * name, length, volume and load views. convert casts every item to CarType, so the data list must
 * hold only CarType objects.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CarType;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class CarTypeAdapter extends QuickAdapter {
	final CarTypeQueryCallback owner;

	CarTypeAdapter(CarTypeQueryCallback carTypeQueryCallback, Context context,
			int layoutResId, List data) {
		super(context, layoutResId, data);
		owner = carTypeQueryCallback;
	}
	
	/**
	 * The icon is loaded from its URL through the helper, and the other four strings are set
	 * exactly as the entity returns them.
	 */
	protected void bindCarType(BaseAdapterHelper helper, CarType item) {
		helper.setImageUrl(R.id.item_car_type_img,item.getIcon());
        helper.setText(R.id.item_car_type_name, item.getCarType());
        helper.setText(R.id.item_vehicle_length, item.getMaxSize());
        helper.setText(R.id.item_max_volume, item.getMaxVolume());
        helper.setText(R.id.item_max_load, item.getMaxLoad());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindCarType(helper, (CarType) item);
    }
}
