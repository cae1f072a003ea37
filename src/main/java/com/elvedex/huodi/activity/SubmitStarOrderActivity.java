package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elvedex.huodi.R;

/**
 * 显示小费弹窗带回的标题和小费金额
 */
public class SubmitStarOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_star_order);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        // The title and price both come from extras set by the caller.
        this.actionBar.setTitle(getIntent().getStringExtra("title"));
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        TextView priceView = (TextView) findViewById(R.id.tv_tip_price);
        // The unit is appended to the raw label. A missing extra displays as "null元".
        priceView.setText(getIntent().getStringExtra("price_label") + "元");
    }
}
