/*
 * Shows the details of one insurance agreement. onCreate reads the "check_id" extra and shows a
 * loading dialog. It then posts an Insurance.GetInsurance request with that id as insurance_id,
 * handing this activity to InsuranceDetailCallback. The five text views are package-private
 * fields, so classes in this package that hold this activity, such as that callback, can reach
 * them. The back button gets its own close listener.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class InsuranceDetailActivity extends BaseActivity {
    private Button backButton;
    TextView insuredTypeView;
    TextView insuredAmountView;
    TextView compensateAmountView;
    TextView insuredIntroduceView;
    TextView insuredDetailsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("保险协议详情介绍");
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.insuredTypeView = (TextView) findViewById(R.id.textView1);
        this.insuredAmountView = (TextView) findViewById(R.id.textView2);
        this.compensateAmountView = (TextView) findViewById(R.id.textView3);
        this.insuredIntroduceView = (TextView) findViewById(R.id.textView4);
        this.insuredDetailsView = (TextView) findViewById(R.id.textView5);
        this.backButton = (Button) findViewById(R.id.btn_back);
        // This is null when the extra is absent, and it is put into the request map unchanged.
        String checkId = getIntent().getStringExtra("check_id");
        Map<String, String> params = new HashMap();
        params.put("service", "Insurance.GetInsurance");
        params.put("insurance_id", checkId);
        // The dialog is shown here, but nothing in this class dismisses it.
        this.loading.show("加载中…");
        HttpClient httpClient = this.httpClient;
        HttpClient httpClient2 = this.httpClient;
        // post is static and is called on the class, so the local HttpClient copies above take no
        // part in the request.
        HttpClient.post("http://203.0.113.10:82/", params, new InsuranceDetailCallback(this));
        this.backButton.setOnClickListener(new InsuranceDetailCloseListener(this));
    }
}
