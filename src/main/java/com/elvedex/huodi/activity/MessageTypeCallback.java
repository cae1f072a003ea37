/*
 * Handles the message-type list response for MessageTypeActivity. On a "0" code, each entry of
 * data.info becomes a MessageType appended to activity.messageTypes. A new MessageTypeAdapter and
 * item-click listener are then bound to the list view. Other codes show an error dialog with the
 * server's msg, and every path dismisses the loading dialog.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MessageType;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class MessageTypeCallback extends ResponseHandler {
    final MessageTypeActivity activity;

    MessageTypeCallback(MessageTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("0")) {
                JSONArray array = jsonObject.getJSONArray("info");
                // Entries are appended without clearing messageTypes first, so the list keeps
                // whatever it held before this response.
                for (int i = 0; i < array.length(); i++) {
                    activity.messageType = new MessageType();
                    activity.messageType.setId(array.getJSONObject(i).getString("id"));
                    activity.messageType.setTypeName(array.getJSONObject(i).getString("type_name"));
                    activity.messageType.setSendTime(array.getJSONObject(i).getString("send_time"));
                    activity.messageType.setTitle(array.getJSONObject(i).getString("title"));
                    activity.messageType.setContent(array.getJSONObject(i).getString("content"));
                    // is_unread must be an integer string; otherwise Integer.valueOf throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    activity.messageType.setUnread(Integer.valueOf(array.getJSONObject(i).getString("is_unread")));
                    activity.messageTypes.add(activity.messageType);
                }
                // Built over the same list object, so the adapter shows everything messageTypes
                // holds, not only this response.
                MessageTypeAdapter adapter = new MessageTypeAdapter(this, activity.mContext, R.layout.item_list_message_type, activity.messageTypes);
                activity.listView.setAdapter(adapter);
                // The click listener reads messageTypes by position, so the list view's rows must
                // follow that list's order.
                activity.listView.setOnItemClickListener(new MessageTypeItemClickListener(this));
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                alertDialog.setTitleText("错误");
                alertDialog.setContentText(msg);
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after success, error code or JSON failure alike, so the dialog never stays open
        // after a response.
        activity.loading.dismiss();
    }
}
