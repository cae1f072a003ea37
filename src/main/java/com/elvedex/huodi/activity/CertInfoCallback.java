/*
 * Handles the response that fills the shipper certification screen. The JSON body's data.code
 * chooses between two paths: copy data.info into the activity's name and ID-number fields, image
 * URL fields and card previews, or show data.msg in an error dialog. The failure path, both code
 * branches and a JSON parse error all end by dismissing the activity's loading indicator.
 */
package com.elvedex.huodi.activity;

import android.widget.ImageView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CertInfoCallback extends ResponseHandler {
	final CertShipperActivity activity;

	CertInfoCallback(CertShipperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(okhttp3.Request call, IOException e) {
		super.onFailure(call, e);
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String body) {
		super.onSuccess(body);
		try {
			// Both code and msg must be present under data; a missing key throws JSONException and
			// lands in the catch, so no dialog is shown.
			JSONObject responseObject = new JSONObject(body);
			JSONObject jsonData = responseObject.getJSONObject("data");
			String code = jsonData.getString("code");
			String message = jsonData.getString("msg");
			if (code.equals("0")) {
				JSONObject dataObject = responseObject.getJSONObject("data").getJSONObject("info");
				activity.realNameEdit.setText(dataObject.getString("real_name"));
				activity.idNumberEdit.setText(dataObject.getString("id_number"));
				activity.frontImageUrl = dataObject.getString("front_id_card");
				activity.backImageUrl = dataObject.getString("reverse_id_card");
				ImageView frontImageView = (ImageView) activity.findViewById(R.id.btnUploadCardIDFront);
				ImageView backImageView = (ImageView) activity.findViewById(R.id.btnUploadCardIDback);
				// A preview is loaded only for a non-empty URL, so a side with no stored image
				// keeps whatever its ImageView already shows.
				if (!"".equals(activity.frontImageUrl) && activity.frontImageUrl != null) {
					ImageUtil.display(activity.frontImageUrl, frontImageView);
				}
				if (!"".equals(activity.backImageUrl) && activity.backImageUrl != null) {
					ImageUtil.display(activity.backImageUrl, backImageView);
				}
				activity.loading.dismiss();
			} else {
				new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
						.setTitleText("错误")
						.setContentText(message)
						.show();
			}
			activity.loading.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			activity.loading.dismiss();
		}
	}
}
