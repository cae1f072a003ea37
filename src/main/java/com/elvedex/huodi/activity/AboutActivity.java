/*
 * Shows the app name and the installed version under a toolbar titled "关于平台" with an up arrow. The
 * version is looked up for this app's own package.
 */
package com.elvedex.huodi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elvedex.huodi.R;

/**
 * 关于平台：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("关于平台");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Starts empty, so if the package lookup throws, the label still reads "版本 " with no
        // number.
        String version = "";
        try {
            // Flag 0 requests no extra package details; only versionName is used.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
    }
}
