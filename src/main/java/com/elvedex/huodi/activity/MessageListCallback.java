/*
 * Handles one page of the message list for MessageActivity. Each item in data.info becomes a
 * MessageEntity appended to activity.messages. A refresh rebinds a new adapter, while a page load
 * notifies the existing one. Every outcome ends the pull-to-refresh animation and clears
 * loadingMore, the guard that MessageRefreshListener sets before requesting.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.adapter.MessageAdapter;
import com.elvedex.huodi.db.entity.MessageEntity;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class MessageListCallback extends ResponseHandler {
    final MessageActivity activity;
    final boolean refresh;

    MessageListCallback(MessageActivity messageActivity, boolean refresh) {
        this.activity = messageActivity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.listView.onRefreshComplete();
        // Clearing the guard lets the next pull start a new request after a failure.
        activity.loadingMore = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject jsonObject = new JSONObject(content).getJSONObject("data");
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("0")) {
                JSONArray array = jsonObject.getJSONArray("info");
                // An empty page after the first one means the list is exhausted; an empty first
                // page is shown through the empty view below instead.
                if (activity.pageIndex > 1 && array.length() == 0) {
                    Toast.makeText(activity.mContext, "已经没有更多啦…", Toast.LENGTH_SHORT).show();
                }
                for (int i = 0; i < array.length(); i++) {
                    activity.selectedMessage = new MessageEntity();
                    activity.selectedMessage.setId(array.getJSONObject(i).getString("id"));
                    activity.selectedMessage.setTitle(array.getJSONObject(i).getString("title"));
                    activity.selectedMessage.setContent(array.getJSONObject(i).getString("content"));
                    activity.selectedMessage.setStatus(array.getJSONObject(i).getString("status"));
                    activity.selectedMessage.setSendTime(array.getJSONObject(i).getString("send_time"));
                    activity.selectedMessage.setReceiver(array.getJSONObject(i).getString("receiver"));
                    activity.selectedMessage.setSender(array.getJSONObject(i).getString("sender"));
                    // Overwritten for each item, so it ends as the id of the last message in this
                    // page.
                    activity.lastMessageId = array.getJSONObject(i).getString("id");
                    activity.messages.add(activity.selectedMessage);
                }
                if (refresh) {//如果执行了刷新操作，则重新绑定ListView
                    // A new adapter is built over the same messages list, which
                    // MessageRefreshListener cleared before a refresh.
                    activity.messageAdapter = new MessageAdapter(activity.mContext, activity.messages);
                    activity.listView.setAdapter(activity.messageAdapter);
                } else {
                    //每次在更新后，都需要去通知adapter数据已经被修改，否则会出现添加数据不能在界面上显示。
                    activity.messageAdapter.notifyDataSetChanged();
                }
                if (array.length() > 0) {
                    activity.emptyView.setVisibility(View.GONE);
                } else if (refresh) {
                    activity.messages.clear();
                    activity.messageAdapter.notifyDataSetChanged();
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("错误");
                alertDialog.setContentText(msg);
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after an error code or a parse error, so the refresh state is always reset.
        activity.listView.onRefreshComplete();
        activity.loadingMore = false;
        activity.loading.dismiss();
    }
}
