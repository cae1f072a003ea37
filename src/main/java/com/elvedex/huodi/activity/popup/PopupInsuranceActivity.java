package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.adapter.InsuranceAdapter;
import com.elvedex.huodi.db.entity.InsuranceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Popup that lists insurance products from the server and lets the user pick one or choose no
 * insurance; result code 300 is returned on confirm or on the no-insurance row.
 */
public class PopupInsuranceActivity extends BaseActivity {

    private Button btnOk;
    TextView checkedLabel;
    TextView checkedLabelId;
    private LinearLayout layoutIntro;
    private LinearLayout layoutCheckNull;
    RadioButton radioNoInsurance;
    ListView insuranceListView;
    InsuranceAdapter insuranceAdapter;

    InsuranceEntity selectedInsurance;
    List<InsuranceEntity> insuranceList = new ArrayList<InsuranceEntity>();

    /**
     * Insurance id passed in as the "checkId" extra; stays empty when the caller sent none, which
     * means nothing is preselected.
     */
    private String checkId = "";
    private TextView titleView, priceView, coverageView, termView, viewInsuranceButton;

    /**
     * Posts the GetAllInsurance service call and fills insuranceList; entries are appended, so
     * calling this twice would duplicate rows.
     */
    private void loadInsurance() {// 加载保险信息
        String url = "http://203.0.113.1:82/";
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Insurance.GetAllInsurance");
        loading.show("加载中…");
        httpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                loading.hide();
                if (statusCode == 200) {
                    try {
                        JSONObject json = JSON.parseObject(response);

                        // Only code 1 is handled; any other code leaves the list empty and the
                        // no-insurance radio untouched.
                        if (json.getIntValue("code") == 1) {
                            List<Object> jsonArray = json.getJSONArray("data");
                            // An empty data array hides the intro box, since there is no product
                            // to describe.
                            if (jsonArray.size() == 0) {
                                layoutIntro.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                InsuranceEntity insuranceEntity = JSON.parseObject(obj.toString(), InsuranceEntity.class);
                                insuranceList.add(insuranceEntity);
                                // The id is compared as text, so an entity id of 12 matches
                                // checkId "12" only through the + "" conversion.
                                if (!checkId.equals("")) {
                                    if (checkId.equals(insuranceEntity.getInsuranceId() + "")) {
                                        selectedInsurance = insuranceEntity;
                                    }
                                }
                            }
                            // The adapter receives selectedInsurance, which stays null when
                            // checkId is empty or matched no entity.
                            insuranceAdapter = new InsuranceAdapter(insuranceList, PopupInsuranceActivity.this, selectedInsurance);
                            // The no-insurance radio is cleared first and set again only when
                            // nothing matched, so exactly one of the two states shows.
                            radioNoInsurance.setChecked(false);
                            if (selectedInsurance == null) {
                                radioNoInsurance.setChecked(true);
                            }
                            insuranceListView.setAdapter(insuranceAdapter);

                            insuranceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Position indexes insuranceList directly, which holds because
                                    // the adapter is built on that same list.
                                    checkedLabelId.setText(String.format("%s", insuranceList.get(position).getInsuranceId()));
                                    checkedLabel.setText(String.format("%s", insuranceList.get(position).getInsuranceName()));

                                    titleView.setText(String.format("%s", insuranceList.get(position).getInsuranceName()));
                                    priceView.setText(String.format("%s", insuranceList.get(position).getPrice()));
                                    coverageView.setText(String.format("%s", insuranceList.get(position).getCoverage()));
                                    termView.setText(String.format("%s", insuranceList.get(position).getTerms()));
                                }
                            });

                        }

                    } catch (Exception err) {
                        // Any parse or cast failure in the response lands here and is shown to the
                        // user as the raw exception text.
                        new AlertDialog.Builder(mContext).setTitle("出错").setMessage(err.toString()).create().show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is hidden here as well as in onSuccess, so failures, which show nothing
                // else, still clear the spinner.
                loading.hide();
            }
        });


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

        ( (LinearLayout)this.findViewById(R.id.topLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Button closeButton = ( (Button)this.findViewById(R.id.btnClose));
        closeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is read twice; the null check keeps checkId at its empty default when absent.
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

        // loadInsurance is called before the click listeners below are set, but its views are
        // already bound, which the response handler needs.
        loadInsurance();

        // Choosing no insurance returns result 300 with no extras; the labels are reset only when
        // an insurance was preselected.
        layoutCheckNull.setOnClickListener(new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkId.equals("")) {
                    radioNoInsurance.setChecked(true);
                } else {
                    checkedLabelId.setText("");
                    checkedLabel.setText("不买保险");
                }
                Intent it = new Intent();
                setResult(300, it);
                finish();
            }
        });

        btnOk = ( (Button)this.findViewById(R.id.btnCheckOk));
        btnOk.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                setResult(300, it);
                finish();
            }
        });

        viewInsuranceButton.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopupInsuranceActivity.this, PopupShowInsuranceActivity.class);
                // Passes whatever the hidden labels hold, which is empty until a list item is
                // tapped.
                intent.putExtra("id", checkedLabelId.getText().toString());
                intent.putExtra("shouxianName", checkedLabel.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
    }
}
