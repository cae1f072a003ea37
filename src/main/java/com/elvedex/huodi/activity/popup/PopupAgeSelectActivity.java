/*
 * Popup offering a wheel of six age-group choices, ordered from the 2000s generation back to the
 * 1950s, with separate listeners for closing, cancelling and confirming.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.ui.WheelView2;

import java.util.ArrayList;
import java.util.List;

public class PopupAgeSelectActivity extends BaseActivity {
	/**
	 * Both fields start as empty strings, so anything reading them before a choice is stored gets
	 * empty text rather than null.
	 */
	String selectedAge = "";
	String selectedAgeText = "";
	WheelView2 ageWheel;
	private final static List<String> AGE_OPTIONS = new ArrayList<String>();
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_age_select);

		// 关闭弹层界面悬浮层
		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft.setOnClickListener(new AgeSelectCloseListener(this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new AgeSelectCancelListener(this));

		okButton = (Button) findViewById(R.id.btnCheckOk);

		ageWheel = (WheelView2) findViewById(R.id.wheel_view_list);
		ageWheel.addData("00后");
		ageWheel.addData("90后");
		ageWheel.addData("80后");
		ageWheel.addData("70后");
		ageWheel.addData("60后");
		ageWheel.addData("50后");
		// All six items are added before the centre position 3 is set, so that position falls
		// inside the filled list.
		ageWheel.setCenterItem(3);

		okButton.setOnClickListener(new AgeSelectConfirmListener(this));
	}
}
