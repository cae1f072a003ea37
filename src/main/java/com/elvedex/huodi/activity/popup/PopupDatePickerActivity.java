/*
 * Popup for picking a date and time. It seeds its year, month, day, hour and minute fields from
 * the current clock and initialises the date picker with them. It also attaches change listeners
 * to both pickers and close, cancel and confirm listeners to the popup. An optional "pageTitle"
 * extra replaces the title text.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

import java.util.Calendar;

public class PopupDatePickerActivity extends BaseActivity {
	TextView labelNameView;

	private TextView labelIdView;
	private TextView titleView;

	private Button okButton;
	DatePicker datePicker;
	private TimePicker timePicker;

	/**
	 * Package-private fields that hold the pending choice, seeded in onCreate from the current
	 * time.
	 */
	int year;
	int month;
	int dayOfMonth;

	int hourOfDay;
	int minute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_date_picker);

		// The translucent status and navigation bar flags exist only from KitKat on, so older
		// devices keep the default window.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft.setOnClickListener(new DatePickerCloseListener(this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new DatePickerCancelListener(this));
		labelIdView = (TextView) findViewById(R.id.hideCheckedLabelId);
		labelNameView = (TextView) findViewById(R.id.hideCheckedLabelName);
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
		timePicker = (TimePicker) findViewById(R.id.timePicker);

		titleView = (TextView) findViewById(R.id.textView30);

		// Without a "pageTitle" extra, the layout's own title text stays.
		if (getIntent().getExtras() != null)
			if (getIntent().getStringExtra("pageTitle") != null)
				titleView.setText(getIntent().getStringExtra("pageTitle"));

		Calendar calendar = Calendar.getInstance();

		year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based, so a date in March stores 2 here, which is the form
		// DatePicker.init expects.
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);

		datePicker.init(year, month, dayOfMonth,
				new DatePickerDateChangedListener(this));

		timePicker.setOnTimeChangedListener(new DatePickerTimeChangedListener(
				this));

		okButton = (Button) findViewById(R.id.btnCheckOk);

		okButton.setOnClickListener(new DatePickerConfirmListener(this));
	}
}
