/*
 * Handles a tap on a car type row by copying that CarType into the activity's form. The type name
 * goes into vehicleLength's tag while its text shows the maximum size, and volume and load fill
 * their own views. The id is stored in vehicleClassId, and three hint text views are cleared.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CarType;

class DriverJoinCarTypeItemClickListener
		implements
			android.widget.AdapterView.OnItemClickListener {

	final CarTypeQueryCallback owner;

	DriverJoinCarTypeItemClickListener(CarTypeQueryCallback carTypeQueryCallback) {
		owner = carTypeQueryCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		String s = ((CarType) owner.activity.carTypes
				.get(i)).getCarType();
		owner.activity.vehicleLength.setTag(s);
		s = ((CarType) owner.activity.carTypes.get(i)).getMaxSize();
		owner.activity.vehicleLength.setText(s);
		s = ((CarType) owner.activity.carTypes.get(i)).getMaxVolume();
		owner.activity.maxVolume.setText(s);
		s = ((CarType) owner.activity.carTypes.get(i)).getMaxLoad();
		owner.activity.maxLoad.setText(s);
		// vehicleClassId keeps only the most recently tapped type, replacing any earlier pick.
		owner.activity.vehicleClassId = ((CarType) owner.activity.carTypes
				.get(i)).getId();
		((TextView) owner.activity.findViewById(R.id.textView1)).setText("");
		((TextView) owner.activity.findViewById(R.id.textView2)).setText("");
		((TextView) owner.activity.findViewById(R.id.textView3)).setText("");
		owner.activity.carTypeList.getChildAt(i).setSelected(true);
	}
}
