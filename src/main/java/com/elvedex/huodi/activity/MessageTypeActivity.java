/*
 * Lists the message categories. loadMessageTypes posts the user id to the type list service, and
 * MessageTypeCallback receives the reply. The list is loaded again whenever a child screen started
 * with request code 100 returns.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息分类：每类消息及其未读数
 */
public class MessageTypeActivity extends BaseActivity {
    List<MessageType> messageTypes = new ArrayList<MessageType>();
    MessageType messageType;
    ListView listView;

    final void loadMessageTypes() {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "SystemMessage.GetMessageTypeList");
        params.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", params, new MessageTypeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from that child with the back button also
        // reloads the categories.
        if (requestCode == 100) {
            //返回时刷新未读状态
            messageTypes.clear();
            loadMessageTypes();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_type);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("消息中心");
        actionBar.setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list_view_message_type);
        loadMessageTypes();
    }
}
