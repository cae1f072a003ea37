/*
 * Fills the car-type filter from a server reply by making one styled CheckBox per entry of
 * data.info, with the car_type text and the id as tag, and adding it to activity.carTypeBox. A
 * FilterCarTypeCheckListener on each box maintains activity.selectedCarTypes, which
 * FilterCarConfirmListener sends back as car_type_ids. The loading dialog is dismissed on both
 * failure and success.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class FilterCarTypeCallback extends ResponseHandler {

	final PopupFilterCarActivity activity;

	FilterCarTypeCallback(PopupFilterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request call, IOException e) {
		super.onFailure(call, e);
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String rawInfo) {
		super.onSuccess(rawInfo);
		// 声明布局参数
		ViewGroup.MarginLayoutParams layoutParms = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are 5 px on all sides, half those used for the label boxes, and are installed
		// when each box is added.
		layoutParms.leftMargin = 5;
		layoutParms.rightMargin = 5;
		layoutParms.topMargin = 5;
		layoutParms.bottomMargin = 5;
		try {
			JSONObject data = new JSONObject(rawInfo);
			JSONObject dataDetail = data.getJSONObject("data");
			JSONArray loadingAreaInfo = dataDetail.getJSONArray("info");
			// 获取车型的RadioGroup布局
			RadioGroup newRadioGroup = new RadioGroup(
					activity.mContext);
			RadioGroup.LayoutParams radioLayoutParms = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
			radioLayoutParms.setMargins(0, 0, 10, 0);
			newRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

			// No entries means no boxes, and a bad entry stops the loop while earlier boxes are
			// kept.
			for (int i = 0; i < loadingAreaInfo.length(); i++) {
				CheckBox radioButton = new CheckBox(
						activity.mContext);
				radioButton.setLayoutParams(radioLayoutParms);
				// Ids are sequential starting at 1, so entries A, B and C get ids 1, 2 and 3.
				radioButton.setId(i + 1);
				radioButton.setPadding(15, 0, 15, 0);
				radioButton.setTextSize(14);
				radioButton.setTextColor(Color
						.parseColor("#68b5f9"));
				radioButton.setBackgroundResource(R.drawable.radio_label); 
				// 去掉左边的小圆点
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
					// On API 19 and below, the indicator is removed through reflection on
					// CompoundButton's mButtonDrawable field. Any exception is logged and the
					// default indicator stays in place.
					try {
						Field f = radioButton.getClass()
								.getSuperclass()
								.getDeclaredField(
										"mButtonDrawable");
						f.setAccessible(true);
						f.set(radioButton, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					radioButton.setButtonDrawable(null);
				}

				String carTypeId = loadingAreaInfo.getJSONObject(i)
						.getString("id");
				String carTypeName = loadingAreaInfo
						.getJSONObject(i).getString("car_type");
				// The check listener stores this tag's toString, so car_type_ids carries server
				// ids, not names.
				radioButton.setTag(carTypeId);
				radioButton.setText(carTypeName);
				// 定义监听事件
				radioButton
						.setOnCheckedChangeListener(new FilterCarTypeCheckListener(
								this));
				activity.carTypeBox.addView(radioButton, layoutParms);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This is also reached after a JSONException.
		activity.loading.dismiss();
	}
}
