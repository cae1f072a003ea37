/*
 * Opens the messages of a clicked message type by passing its id to MessageActivity, with request
 * code 100.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.db.entity.MessageType;

class MessageTypeItemClickListener implements AdapterView.OnItemClickListener {
    final MessageTypeCallback owner;

    MessageTypeItemClickListener(MessageTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The click position indexes messageTypes directly, which holds only while the list view
        // has no header rows.
        intent.putExtra("type_id", ((MessageType) owner.activity.messageTypes.get(position)).getId());
        intent.setClass(owner.activity.mContext, MessageActivity.class);
        owner.activity.startActivityForResult(intent, 100);
    }
}
