/*
 * Binds DriverEntity records to rows showing an id, a plate, a name, a vehicle summary, a score, a
 * follow button, a call button and a vehicle photo. getView reuses each row's DriverViewHolder
 * from its tag and sets the follow button's text, tag and background from the driver's focus
 * state. Follow clicks go to the DriverFocusListener set through setListener. Photos load through
 * one lazily created ImageUtil shared by all rows, and a "null" URL resets the row's image through
 * Picasso.
 */
package com.elvedex.huodi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.DriverEntity;
import com.elvedex.huodi.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 司机管理列表
 */
public class DriverAdapter extends BaseAdapter {

	private List<DriverEntity> drivers;
	Context context;
	private DriverViewHolder viewHolder;

	/**
	 * Created for the first row that has an image and reused for every later row.
	 */
	private ImageUtil imageUtil;

	public DriverAdapter(Context context, List<DriverEntity> drivers) {
		this.drivers = drivers;
		this.context = context;
	}
	DriverFocusListener listener;

	public void setListener(DriverFocusListener listener) {
		this.listener = listener;
	}


	@Override
	public int getCount() {
		return drivers.size();
	}

	@Override
	public Object getItem(int i) {
		return drivers.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.item_list_driver, null);
			viewHolder = new DriverViewHolder(this);
			viewHolder.driverIdView = convertView.findViewById(R.id.item_tv_driver_id);
			viewHolder.vehicleImage = convertView.findViewById(R.id.item_vehicle_img);
			viewHolder.plateView = convertView.findViewById(R.id.item_tv_license_plate);
			viewHolder.realNameView = convertView.findViewById(R.id.item_tv_real_name);
			viewHolder.carTypeView = convertView.findViewById(R.id.item_tv_cartype);
			viewHolder.carStateView = convertView.findViewById(R.id.item_tv_carstate);
			viewHolder.callImage = convertView.findViewById(R.id.item_btn_call);
			viewHolder.scoreView = convertView.findViewById(R.id.item_tv_score);
			viewHolder.focusButton = convertView.findViewById(R.id.btnFocusDriver);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DriverViewHolder) convertView.getTag();
		}

		DriverEntity driver = drivers.get(i);
		viewHolder.driverIdView.setText(driver.getDriverId());
		viewHolder.plateView.setText(driver.getLicensePlate());
		viewHolder.realNameView.setText(driver.getRealName());
		// For example, type Van, length 4.2 and load 2 give "Van/4.2米/2吨".
		viewHolder.carTypeView.setText(driver.getCarType() + "/" + driver.getCarLength() + "米/" + driver.getCarLoad() + "吨");
		viewHolder.scoreView.setText(driver.getScore() + "分");

		// Only "1" counts as followed. The button tag holds 1 or 0 to match, and any other state
		// gets the blue follow prompt.
		if (driver.getFocusState().equals("1")) {
			viewHolder.focusButton.setText("已关注");
			viewHolder.focusButton.setTag(1);
			viewHolder.focusButton.setBackgroundResource(R.drawable.shape_button_red);
		} else {
			viewHolder.focusButton.setText("+关注");
			viewHolder.focusButton.setTag(0);
			viewHolder.focusButton.setBackgroundResource(R.drawable.shape_button_blue);
		}
		// Rebound on each getView so the captured position matches the recycled row.
		viewHolder.focusButton.setOnClickListener(new FocusClickListener(this, i));
		// 拨打电话事件
		viewHolder.callImage.setOnClickListener(new CallClickListener(this, driver));

		//设置图片
		String imageUrl = driver.getVehicleImage();
		// Only the string "null" is treated as having no image. In that case a pending download is
		// cancelled, the view is reset to the placeholder and its tag is cleared.
		if (!"null".equals(imageUrl)) {
			// The tag records the URL this view is bound to. The placeholder is set before display
			// starts, so a recycled row does not keep the previous driver's photo while loading.
			viewHolder.vehicleImage.setTag(imageUrl);
			//创建下载工具
			if(imageUtil==null)
				imageUtil = new ImageUtil();

			viewHolder.vehicleImage.setImageResource(R.drawable.huocheleixing_01);
			if (imageUtil != null)
				imageUtil.display(imageUrl, viewHolder.vehicleImage);
		} else {
			Picasso.with(context).cancelRequest(viewHolder.vehicleImage);
			viewHolder.vehicleImage.setTag(null);
			viewHolder.vehicleImage.setImageResource(R.drawable.huocheleixing_01);
		}

		return convertView;
	}

}
