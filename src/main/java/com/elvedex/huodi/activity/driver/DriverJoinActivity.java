/*
 * Shows the current user's vehicle-owner certification status. onCreate sets up the toolbar and
 * binds the status views and four action controls, each wired to a listener built with this
 * activity. loadCertStatus then posts a Certification.GetCarOwner request whose reply goes to
 * CertStatusCallback. A child screen that returns result code 10010 closes this one.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class DriverJoinActivity extends BaseActivity {
    TableLayout tableBox;
    TextView submitTime, certState, auditErrTips, auditOk;
    private TextView toCertDoc;
    Button viewCertInfoButton, reCertButton, toCertDriverButton;
    String statusText = "";

    /**
     * Shows the loading indicator before posting. The status views are filled only when
     * CertStatusCallback receives the reply.
     */
    private void loadCertStatus() {
        loading.show("加载中…");
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "Certification.GetCarOwner");
        postParams.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", postParams, new CertStatusCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any launched screen that finishes with 10010 closes
        // this activity, whatever its requestCode. DriverJoinSelectCarTypeActivity is one screen
        // that returns that code.
        if (resultCode == 10010) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_join);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("司机招募");
        actionBar.setDisplayHomeAsUpEnabled(true);

        tableBox = (TableLayout) findViewById(R.id.table_box);
        submitTime = (TextView) this.findViewById(R.id.tv_submit_time);
        certState = (TextView) this.findViewById(R.id.tv_cert_state);
        auditErrTips = (TextView) this.findViewById(R.id.tv_audit_err_tips);
        auditOk = (TextView) this.findViewById(R.id.tv_audit_ok);
        toCertDoc = (TextView) this.findViewById(R.id.tv_to_cert_doc);

        viewCertInfoButton = (Button) this.findViewById(R.id.btn_view_cert_info);
        reCertButton = (Button) this.findViewById(R.id.btn_re_cert);
        toCertDriverButton = (Button) this.findViewById(R.id.btn_to_cert_driver);

        viewCertInfoButton.setOnClickListener(new OpenCertInfoClickListener(this));
        reCertButton.setOnClickListener(new OpenJoinStep2ClickListener(this));
        toCertDriverButton.setOnClickListener(new OpenJoinStep2ForResultClickListener(this));
        toCertDoc.setOnClickListener(new OpenAgreementClickListener(this));
        // The status request is sent last, after every view and listener exists.
        this.loadCertStatus();

    }
}
