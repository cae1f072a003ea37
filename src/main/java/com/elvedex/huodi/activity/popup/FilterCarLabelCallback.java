/*
 * Builds the car-label filter from a server reply: for each entry in data.info it creates a styled
 * CheckBox that shows label_name, is tagged with its id, and is added to activity.labelBox. Each
 * box gets a FilterCarLabelCheckListener, which keeps activity.selectedLabels in step with what is
 * checked; FilterCarConfirmListener later reads that collection. Failure and success both dismiss
 * the loading dialog.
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

class FilterCarLabelCallback extends ResponseHandler {

	final PopupFilterCarActivity activity;

	FilterCarLabelCallback(PopupFilterCarActivity activity) {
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
		// Margins are 10 px on every side and are applied to each box when it is added to
		// labelBox.
		layoutParms.leftMargin = 10;
		layoutParms.rightMargin = 10;
		layoutParms.topMargin = 10;
		layoutParms.bottomMargin = 10;
		try {
			JSONObject data = new JSONObject(rawInfo);
			JSONObject dataDetail = data.getJSONObject("data");
			JSONArray loadingAreaInfo = dataDetail.getJSONArray("info");
			RadioGroup newRadioGroup = new RadioGroup(
					activity.mContext);
			RadioGroup.LayoutParams radioLayoutParms = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
			radioLayoutParms.setMargins(0, 0, 10, 0); 
			newRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

			// An empty info array adds no boxes, and a JSONException partway through keeps the
			// boxes already added.
			for (int i = 0; i < loadingAreaInfo.length(); i++) {
				CheckBox radioButton = new CheckBox(
						activity.mContext);
				radioButton.setLayoutParams(radioLayoutParms);
				// Ids run from 1 to n in reply order; for example, the third entry gets id 3.
				radioButton.setId(i + 1);
				radioButton.setPadding(15, 0, 15, 0);
				radioButton.setTextSize(14);
				radioButton.setTextColor(Color
						.parseColor("#68b5f9"));
				radioButton.setBackgroundResource(R.drawable.radio_label); 
				// 去掉左边的小圆点
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
					// On API 19 and below, the check indicator is hidden by nulling
					// CompoundButton's private mButtonDrawable field through reflection. A failure
					// is only logged and leaves the indicator showing.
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

				String labelId = loadingAreaInfo.getJSONObject(i)
						.getString("id");
				String labelName = loadingAreaInfo.getJSONObject(i)
						.getString("label_name");
				// The check listener adds and removes this tag's string, so the ids, not the
				// names, end up in label_ids.
				radioButton.setTag(labelId);
				radioButton.setText(labelName);
				// 定义监听事件 
				radioButton
						.setOnCheckedChangeListener(new FilterCarLabelCheckListener(
								this));
				activity.labelBox.addView(radioButton, layoutParms);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs whether or not parsing succeeded.
		activity.loading.dismiss();
	}
}
