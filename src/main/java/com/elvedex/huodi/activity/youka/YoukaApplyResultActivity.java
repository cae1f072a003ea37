/*
 * Shows one of three sections, chosen by the "resultType" intent extra, and sets the toolbar title
 * to match. The button finishes the screen. onCreate sets the content view and calls
 * ButterKnife.bind before touching the layout fields, because those fields stay null until they
 * are bound.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;

public class YoukaApplyResultActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutNotice)
    LinearLayout layoutNotice;
    @BindView(R.id.layoutImgDemo)
    LinearLayout layoutImgDemo;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.layoutAgreement)
    LinearLayout layoutAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_apply_result);
        ButterKnife.bind(this);

        // resultType picks the section to show: 1 notice, 2 image demo, 3 agreement
        String title = "资料提交成功";
        // With no extras, or with a resultType other than "1", "2" or "3", no visibility is
        // changed. The layout's own visibility then stands and the title stays "资料提交成功".
        if (getIntent().getExtras() != null) {
            // Each branch makes exactly one section VISIBLE and the other two GONE. For example,
            // "2" shows layoutImgDemo and hides layoutNotice and layoutAgreement.
            if (getIntent().getStringExtra("resultType").equals("1")) {
                title = "资料提交成功";
                layoutNotice.setVisibility(View.VISIBLE);
                layoutImgDemo.setVisibility(View.GONE);
                layoutAgreement.setVisibility(View.GONE);
            } else if (getIntent().getStringExtra("resultType").equals("2")) {
                title = "行驶证照片示例预览";
                layoutNotice.setVisibility(View.GONE);
                layoutImgDemo.setVisibility(View.VISIBLE);
                layoutAgreement.setVisibility(View.GONE);
            } else if (getIntent().getStringExtra("resultType").equals("3")) {
                title = "用户协议";
                layoutNotice.setVisibility(View.GONE);
                layoutImgDemo.setVisibility(View.GONE);
                layoutAgreement.setVisibility(View.VISIBLE);
            }
        }

        // The toolbar must be installed as the support action bar first, so that
        // getSupportActionBar returns it and the back icon and title set below land on this
        // toolbar.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Finishes the screen whichever section is showing.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {
        finish();
    }

}
