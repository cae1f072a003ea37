/*
 * Shows the company-driver certification page with a back-arrow toolbar, and stops key presses
 * from reaching the base activity.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import com.elvedex.huodi.R;

public class CertComDriverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_com_driver);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("完善认证资料");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * This covers every key code, not only back, because super is never called for any of them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 不交给父类处理，返回键不会关闭页面
        return false;
    }
}
