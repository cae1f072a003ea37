/*
 * Shows an insurance picker popup: onCreate binds the layout's views, reads an optional "checkId"
 * extra and posts a request for all insurance products, whose reply goes to InsuranceListCallback.
 * Taps on the top area, the close button, the "no insurance" row and the confirm button each go to
 * a separate listener object given this activity, so those listeners share its fields, such as the
 * list, the adapter and the selection. The detail link reads two hidden TextViews, checkedLabelId
 * and checkedLabel, and forwards their current text to InsuranceDetailActivity.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.InsuranceDetailActivity;
import com.elvedex.huodi.adapter.InsuranceAdapter;
import com.elvedex.huodi.db.entity.InsuranceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Popup that lists insurance products from the server and lets the user pick one or choose no
 * insurance; result code 10014 is returned on confirm.
 */
public class PopupInsuranceActivity extends BaseActivity {

    private Button btnOk;
    /**
     * Hidden labels hold the chosen product's id and name as plain text; the detail button reads
     * these rather than selectedInsurance.
     */
    TextView checkedLabel;
    TextView checkedLabelId;
    private LinearLayout layoutIntro;
    private LinearLayout layoutCheckNull;
    RadioButton radioNoInsurance;
    ListView insuranceListView;
    InsuranceAdapter insuranceAdapter;

    InsuranceEntity selectedInsurance;
    /**
     * Starts as an empty list rather than null, so code that reads it before the server reply sees
     * zero products.
     */
    List<InsuranceEntity> insuranceList = new ArrayList<InsuranceEntity>();

    /**
     * Defaults to empty so it is never null when the caller sends no checkId extra.
     */
    private String checkId = "";
    private TextView titleView, priceView, coverageView, termView, viewInsuranceButton;

    /**
     * The loading dialog is shown before the post so it covers the whole request; the service
     * parameter alone picks the server action, and InsuranceListCallback, built with this
     * activity, receives the reply.
     */
    private void loadInsurance() {// 加载保险信息
        String url = "http://203.0.113.1:82/";
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Insurance.GetAllInsurance");
        loading.show("加载中…");
        httpClient.post(url, params, new InsuranceListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_insurance);

        // android:fitsSystemWindows="true" 的适配 4.4以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ( (LinearLayout)this.findViewById(R.id.topLayout)).setOnClickListener(new InsuranceCloseListener(this));


        Button closeButton = ( (Button)this.findViewById(R.id.btnClose));
        closeButton.setOnClickListener(new InsuranceBackListener(this));

        // The null check guards the toString call on the second getStringExtra; a missing extra
        // leaves checkId empty.
        if (getIntent().getStringExtra("checkId") != null) {
            checkId = getIntent().getStringExtra("checkId").toString();
        }
        layoutIntro = ( (LinearLayout)findViewById(R.id.intro_box));

        checkedLabelId = ( (TextView)this.findViewById(R.id.hideCheckedLabelId));
        checkedLabel = ( (TextView)this.findViewById(R.id.hideCheckedLabel));

        titleView = ( (TextView)this.findViewById(R.id.textView1));
        priceView = ( (TextView)this.findViewById(R.id.textView2));
        coverageView = ( (TextView)this.findViewById(R.id.textView3));
        termView = ( (TextView)this.findViewById(R.id.textView4));

        viewInsuranceButton = ( (TextView)this.findViewById(R.id.tv_btn_view_insurance));


        layoutCheckNull = ( (LinearLayout)this.findViewById(R.id.layout_check_null));

        radioNoInsurance = ( (RadioButton)this.findViewById(R.id.radio_check_insurance_null));
        insuranceListView = ( (ListView)this.findViewById(R.id.insurance_list_view));

        loadInsurance();

        layoutCheckNull.setOnClickListener(new InsuranceNoneClickListener(this));

        btnOk = ( (Button)this.findViewById(R.id.btnCheckOk));
        btnOk.setOnClickListener(new InsuranceConfirmListener(this));

        viewInsuranceButton.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras come from the hidden labels' current text, so the detail screen gets
                // whichever product those labels last held, or the layout's initial text if none
                // was set.
                Intent intent = new Intent(PopupInsuranceActivity.this, InsuranceDetailActivity.class);
                intent.putExtra("check_id", checkedLabelId.getText().toString());
                intent.putExtra("shouxianName", checkedLabel.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
    }
}
