/*
 * Screen that only shows the WeChat binding layout on top of the BaseActivity setup.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;

import com.elvedex.huodi.R;

public class BindWechatActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
    }

}
