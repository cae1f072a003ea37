/*
 * Validates and returns the goods form. It reads name, weight and volume from edit fields, and the
 * chosen label id and name from two hidden text views that GoodsLabelCheckListener fills. A
 * missing text input or no label shows a toast and keeps the popup open. Otherwise all five values
 * go back with result 10012.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;

class GoodsInfoConfirmListener implements View.OnClickListener {

	final PopupGoodsInfoActivity activity;

	GoodsInfoConfirmListener(PopupGoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 检查货物信息是否为空
		EditText goodsName = ((EditText) activity.findViewById(R.id.goodsName));
		EditText goodsWeight = ((EditText) activity
				.findViewById(R.id.goodsWeight));
		EditText goodsVolume = ((EditText) activity
				.findViewById(R.id.goodsVolume));
		TextView checkLabelId = ((TextView) activity
				.findViewById(R.id.hideCheckedLabelId));
		TextView checkLabelName = ((TextView) activity
				.findViewById(R.id.hideCheckedLabelName));

		// All three fields must be non-empty. The checks test for exact empty strings, so spaces
		// count as filled.
		if (goodsName.getText().toString().equals("")
				|| goodsWeight.getText().toString().equals("")
				|| goodsVolume.getText().toString().equals("")) {
			Toast.makeText(activity.mContext, "请填写您的货物信息！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 如果标签为空也要提示
		if (checkLabelId.getText().toString().equals("")
				|| checkLabelName.getText().toString().equals("")) {
			// Both hidden views stay empty until a label radio button has been checked.
			Toast.makeText(activity.mContext, "请选择您的货物标签！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 验证通过则把数据传回去
		Intent data = new Intent();
		data.putExtra("checkLabelId", checkLabelId.getText().toString());
		data.putExtra("checkLabelName", checkLabelName.getText().toString());
		data.putExtra("goodsName", goodsName.getText().toString());
		data.putExtra("goodsWeight", goodsWeight.getText().toString());
		data.putExtra("goodsVolume", goodsVolume.getText().toString());
		activity.setResult(10012, data);
		activity.finish();
	}

}
