/*
 * Popup listing extra services that can be added to a demand. onCreate sets translucent bars on
 * KitKat and later, wires the close, dismiss and confirm listeners, and prepares an empty
 * selectedServices list before requesting the service list. The Query.GetOtherServe response goes
 * to DemandOtherNeedLoadCallback, which receives this activity.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.adapter.OtherServiceAdapter;
import com.elvedex.huodi.db.entity.LabelItem;
import com.elvedex.huodi.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupDemandOtherNeedActivity extends BaseActivity {
	ListView listView;

	/**
	 * Created in onCreate before the service request begins, so it exists before any response is
	 * handled.
	 */
	ArrayList<String> selectedServices;
	LabelItem selectedService;
	List<LabelItem> services = new ArrayList<LabelItem>();

	OtherServiceAdapter adapter;
	private Button okButton;

	private void loadOtherServices() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "Query.GetOtherServe");
		// The loading dialog is shown here, and this method does not dismiss it.
		loading.show("加载中…");
		String postUrl = "http://203.0.113.10:82/";
		HttpClient.post(postUrl, params,
				new DemandOtherNeedLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_popup_demand_other_need);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft.setOnClickListener(new DemandOtherNeedCloseListener(
				this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new DemandOtherNeedDismissListener(
				this));

		this.selectedServices = new ArrayList<String>();

		this.okButton = (Button) findViewById(R.id.btnCheckOk);

		// listView and the confirm listener are set up before loadOtherServices runs, so they are
		// in place when the request starts.
		this.listView = (ListView) findViewById(R.id.listview_other_service);
		okButton.setOnClickListener(new DemandOtherNeedConfirmListener(
				this));
		loadOtherServices();
	}
}
