/*
 * Popup for entering a new label name. The top area and the close button each get their own
 * listener, and the submit button is handed to AddLabelSubmitListener together with this activity.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

public class PopupAddLabelActivity extends BaseActivity {
	/**
	 * Package-private, so listeners in this package that hold the activity can reach the edit
	 * field and labelText, which starts empty rather than null.
	 */
	EditText labelNameEdit;
	private Button posButton;
	String labelText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_add_label);

		// 关闭弹层界面悬浮层
		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft.setOnClickListener(new AddLabelCloseListener(this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new AddLabelCancelListener(this));
		
		labelNameEdit = (EditText) findViewById(R.id.et_label_name);
		posButton = (Button) findViewById(R.id.btn_pos_label);
		posButton.setOnClickListener(new AddLabelSubmitListener(this));
	}
}
