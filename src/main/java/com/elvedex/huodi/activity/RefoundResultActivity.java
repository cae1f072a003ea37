/*
 * Confirms a finished withdrawal by showing the amount and the payout way, both read from the
 * extras of the launching intent. The OK button gets a ResultCloseClickListener built with this
 * activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.text.DecimalFormat;

public class RefoundResultActivity extends BaseActivity {
    private TextView moneyText;
    private TextView wayText;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refound_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("提现");
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.moneyText = (TextView)findViewById(R.id.tv_refound_money);
        this.wayText = (TextView)findViewById(R.id.tv_refound_way);
        this.okButton = (Button) findViewById(R.id.btnRefoundOk);
        this.okButton.setOnClickListener(new ResultCloseClickListener(this));
        // 显示提现金额和提现方式
        Intent intent = getIntent();
        // With no extras at all, both texts keep whatever the layout gives them.
        if (intent.getExtras() != null) {
            String refoundWay = intent.getExtras().getString("refound_way");
            String refoundMoney = intent.getExtras().getString("refound_money");
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // refound_money must parse as a float; for example "12.5" shows as "¥12.50".
            this.moneyText.setText("¥" + decimalFormat.format(Float.valueOf(refoundMoney)));
            if (refoundWay != null) {
                String way = "";
                // Only "1" maps to Alipay; any other non-null value, "2" included, shows WeChat,
                // and a null way leaves the text untouched.
                if(refoundWay.equals("1")) way = "支付宝";
                else way = "微信";
                this.wayText.setText(way);
            }
        }
    }
}
