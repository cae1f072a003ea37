/*
 * Builds the goods-label picker from a server reply: each entry of data.info becomes a styled
 * RadioButton showing label_name. The buttons sit in one horizontal RadioGroup, which is then
 * added to the label_list_box grid, so only one label can be checked at a time. Each button's
 * GoodsLabelCheckListener copies its id and name into the hidden views that
 * GoodsInfoConfirmListener validates and returns. The loading dialog is dismissed on both failure
 * and success.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.FixGridLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class GoodsLabelCallback extends ResponseHandler {

	final PopupGoodsInfoActivity activity;

	GoodsLabelCallback(PopupGoodsInfoActivity activity) {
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
		List<TextView> viewModelList = new ArrayList<TextView>();
		List<TextView> viewNameList = new ArrayList<TextView>();
		// These hidden views hold the current choice and are passed to every button's listener.
		TextView checkLabelId = ((TextView) activity
				.findViewById(R.id.hideCheckedLabelId));
		TextView checkLabelName = ((TextView) activity
				.findViewById(R.id.hideCheckedLabelName));
		FixGridLayout labelListBox = (FixGridLayout) activity
				.findViewById(R.id.label_list_box);
		ViewGroup.MarginLayoutParams marginLp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are 10 px on each side and apply to the whole group when it goes into the grid.
		marginLp.leftMargin = 10;
		marginLp.rightMargin = 10;
		marginLp.topMargin = 10;
		marginLp.bottomMargin = 10;
		try {
			JSONObject data = new JSONObject(rawInfo);
			JSONObject dataDetail = data.getJSONObject("data");
			JSONArray loadingAreaInfo = dataDetail.getJSONArray("info");
			RadioGroup newRadioGroup = new RadioGroup(
					activity.mContext);
			RadioGroup.LayoutParams radioLayoutParms = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
			radioLayoutParms.setMargins(0, 0, 10, 0);
			newRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

			// An empty info array still adds an empty group to the grid.
			for (int i = 0; i < loadingAreaInfo.length(); i++) {
				RadioButton radioButton = new RadioButton(
						activity.mContext);
				radioButton.setLayoutParams(radioLayoutParms);
				// The RadioGroup tracks its checked child by id, so the distinct ids 1 to n let it
				// uncheck one button when another is picked. For example, choosing id 2 after id 1
				// unchecks id 1.
				radioButton.setId(i + 1);
				radioButton.setPadding(15, 0, 15, 0);
				radioButton.setTextSize(14);
				radioButton.setTextColor(Color
						.parseColor("#68b5f9"));
				radioButton.setBackgroundResource(R.drawable.radio_label);
				// 去掉左边的小圆点
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
					// On API 19 and below, the indicator is cleared by reflection on
					// CompoundButton's mButtonDrawable, and exceptions are only logged.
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
				radioButton.setText(labelName);
				// 定义监听事件
				radioButton
						.setOnCheckedChangeListener(new GoodsLabelCheckListener(
								this, checkLabelId, labelId,
								checkLabelName, labelName));
				newRadioGroup.addView(radioButton);
			}
			// The group is added only after the loop, so a JSONException in any entry leaves the
			// grid without the group.
			labelListBox.addView(newRadioGroup, marginLp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.loading.dismiss();
	}
}
