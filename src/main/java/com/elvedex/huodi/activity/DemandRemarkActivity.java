/*
 * Remark entry screen. A text watcher tracks the edit box, and the confirm button returns the
 * typed text as checkLabelName with result code 10013, then finishes. Leaving by Back or Up sends
 * no 10013 result to the caller.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvedex.huodi.R;

/**
 * 填写货源备注，最多200字，结果10013带回checkLabelName
 */
public class DemandRemarkActivity extends BaseActivity {
    EditText remarkEditText;
    TextView remarkCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_remark);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("备注");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        this.remarkEditText = (EditText) findViewById(R.id.et_remark);
        this.remarkCountText = (TextView) findViewById(R.id.tv_remark_count);
        // RemarkTextWatcher receives this activity, whose edit box and count label are
        // package-visible fields.
        this.remarkEditText.addTextChangedListener(new RemarkTextWatcher(this));

        Button okButton = (Button) findViewById(R.id.btnCheckOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Empty input is returned as an empty string, so the extra is always present on
                // confirm.
                intent.putExtra("checkLabelName", remarkEditText.getText().toString());
                // Callers must check for 10013. setResult is called before finish so the result is
                // delivered.
                setResult(10013, intent);
                finish();
            }
        });
    }
}
