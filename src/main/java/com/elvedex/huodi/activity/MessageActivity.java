/*
 * Paged list of messages of one type. loadMessages posts the type id, page and page size, and
 * MessageListCallback gets the reply along with a refresh flag. The pull listener is given this
 * activity and works in both directions. Tapping a row opens that message's detail screen with
 * request code 100.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.MessageAdapter;
import com.elvedex.huodi.db.entity.MessageEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一类消息的列表，下拉刷新、上拉加载下一页
 */
public class MessageActivity extends BaseActivity {
    List<MessageEntity> messages = new ArrayList<MessageEntity>();
    MessageEntity selectedMessage;
    MessageAdapter messageAdapter;
    PullToRefreshListView listView;
    View emptyView;
    String typeId = "";
    String lastMessageId = "";
    /**
     * 1-based page number; the first load asks for page 1.
     */
    int pageIndex = 1;
    boolean loadingMore = false;

    final void loadMessages(int page, boolean refresh) {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "SystemMessage.GetMessageList");
        params.put("user_id", UserId);
        params.put("type_id", typeId);
        params.put("pages", String.valueOf(page));
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", params, new MessageListCallback(this, refresh));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("消息列表");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // type_id is sent as received; getStringExtra gives null if the extra is missing.
        typeId = getIntent().getStringExtra("type_id");
        emptyView = findViewById(R.id.tv_null_data);
        listView = (PullToRefreshListView) findViewById(R.id.list_view_message);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the adapter view's getItemAtPosition rather than the
                // messages list by index.
                MessageEntity message = (MessageEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("message_id", message.getMsgId());
                intent.setClass(mContext, MessageDetailActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        loadMessages(pageIndex, true);
    }
}
