/*
 * Guards the move from step 2 to step 3 of driver joining. The click shows an error dialog and
 * stops if the upload layout's tag equals "0" or either the real name or ID field is empty.
 * Otherwise it passes the entered values as extras to DriverJoinStep3Activity, started for a
 * result with request code 100.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class Step2NextClickListener
		implements
			android.view.View.OnClickListener {

	final DriverJoinStep2Activity activity;

	Step2NextClickListener(DriverJoinStep2Activity driverjoinstep2activity) {
		this.activity = driverjoinstep2activity;
	}

	@Override
	public void onClick(View view) {
		// uploadLayout must already carry a non-null tag, since equals is called on it directly.
		boolean flag = activity.uploadLayout.getTag()
				.equals("0");
		if (flag || TextUtils.isEmpty(activity.realNameEdit.getText())
				|| TextUtils.isEmpty(activity.carIdEdit.getText())) {
			(new SweetAlertDialog(
					activity.mContext, SweetAlertDialog.ERROR_TYPE))
					.setTitleText("请填写完整数据再进行下一步！").show();
			return;
		}
		Intent intent = new Intent();
		// cert_info is sent as an empty string when certInfo is null, so the extra is always
		// present.
		String s = "";
		if (activity.certInfo != null)
			s = activity.certInfo
					.toString();
		intent.putExtra("cert_info", s);
		intent.putExtra("real_name",
				activity.realNameEdit.getText()
						.toString());
		intent.putExtra("id_number",
				activity.carIdEdit.getText()
						.toString());
		intent.setClass(activity.mContext,
				DriverJoinStep3Activity.class);
		activity.startActivityForResult(
				intent, 100);
	}
}
