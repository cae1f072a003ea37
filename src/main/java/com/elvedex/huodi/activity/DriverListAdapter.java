/*
 * Fills a favourite-driver row and attaches its call and long-press delete handlers.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MyDriverEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class DriverListAdapter extends QuickAdapter
{

	final MyDriverListCallback callback;
	DriverListAdapter(MyDriverListCallback myDriverListCallback, Context context, int layoutResID,List<MyDriverEntity> data)
	{
		super(context,layoutResID,data);
		callback=myDriverListCallback;
	}

	/**
	 * The score string feeds both the rating bar, through Float.valueOf, and the label with the 分
	 * suffix. A score that does not parse as a float throws NumberFormatException here.
	 */
	protected void bindDriver(final BaseAdapterHelper helper,final MyDriverEntity driver)
	{
		helper.setImageUrl(R.id.vehicle_img,driver.getImageUrl());
		helper.setText(R.id.tv_driver_name,driver.getDriverName());
		helper.setText(R.id.tv_driver_cartype,driver.getCarType());
		helper.setText(R.id.tv_driver_car_id,driver.getCarId());
		helper.setRating(R.id.driver_ratingBar,Float.valueOf(driver.getScore()));
		helper.setText(R.id.tv_driver_score,StringUtils.toDecimal(driver.getScore())+"分");
		helper.setText(R.id.tv_driver_order_count,driver.getOrderCount());
		// New listeners are made on every bind, each holding this row's driver, so a recycled row
		// view acts on the driver it currently shows.
		helper.setOnClickListener(R.id.img_btn_call,new DriverCallClickListener(this,driver));
		helper.setOnLongClickListener(R.id.layout_row_box,new DriverLongClickListener(this,driver));
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item)
	{
		bindDriver(helper, (MyDriverEntity)item);
	}
}
