/*
 * Shows one message. onCreate binds the title, time and content views and posts a detail request
 * that MessageDetailCallback handles.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情，打开即为已读
 */
public class MessageDetailActivity extends BaseActivity {
    TextView titleView;
    TextView timeView;
    TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("消息详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        titleView = (TextView) findViewById(R.id.tv_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_content);

        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "SystemMessage.GetMessageDetail");
        params.put("user_id", UserId);
        // message_id is taken straight from the extra that the list screen puts in, with no check
        // here.
        params.put("message_id", getIntent().getStringExtra("message_id"));
        httpClient.post("http://203.0.113.10:82/", params, new MessageDetailCallback(this));
    }
}
