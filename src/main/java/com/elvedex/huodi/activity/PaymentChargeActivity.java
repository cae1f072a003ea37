/*
 * Shows a static payment result page with no server call. The only action is the finish button,
 * which closes the activity. No home-as-up button is configured.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elvedex.huodi.R;

/**
 * 积分账户支付密码验证通过后的付款结果
 */
public class PaymentChargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_charge);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("付款");
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen without calling setResult, so a caller waiting for a
                // result receives RESULT_CANCELED.
                finish();
            }
        });
    }
}
