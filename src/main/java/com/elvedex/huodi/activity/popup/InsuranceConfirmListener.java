/*
 * Returns the chosen insurance and closes the popup. The id comes from checkedLabelId's text, the
 * price from its tag and the name from checkedLabel.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class InsuranceConfirmListener implements View.OnClickListener {

	final PopupInsuranceActivity activity;

	InsuranceConfirmListener(PopupInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null tag means nothing was picked, so the popup closes without result 10014. Choosing
		// no insurance sends id and price "0".
		if(activity.checkedLabelId.getTag()!= null){
			String checkedLabelName = activity.checkedLabel.getText().toString();
			// 把选择的保险信息传回
			Intent data = new Intent();
			data.putExtra("checkLabelId", activity.checkedLabelId.getText().toString());
			data.putExtra("checkLabelPrice", activity.checkedLabelId.getTag().toString());
			data.putExtra("checkLabelName", checkedLabelName);
			activity.setResult(10014, data);		
		}
		// 关闭当前对话框
		activity.finish();
	}
}
