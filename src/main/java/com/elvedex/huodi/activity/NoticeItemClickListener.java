/*
 * Opens HelpActivity for a tapped notice row. It reads the ad id, title and URL back from the
 * row's views rather than from the data list, then starts the activity for a result with request
 * code 100.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeCallback callback;

    NoticeItemClickListener(NoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

        // Depends on NoticeAdapter having tagged this view. A null tag would make toString()
        // throw.
        String id = ((TextView) view.findViewById(R.id.item_tv_btn_view)).getTag().toString();
        String title = ((TextView) view.findViewById(R.id.item_tv_title)).getText().toString();
        // Same view as the title, but the tag holds the ad URL while the text holds the title.
        String url = ((TextView) view.findViewById(R.id.item_tv_title)).getTag().toString();
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.setClass(callback.activity.mContext, HelpActivity.class);
        // Launched through the notice activity held by the callback that installed this listener.
        callback.activity.startActivityForResult(intent, 100);
    }
}
