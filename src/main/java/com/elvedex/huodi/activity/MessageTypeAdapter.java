/*
 * Binds MessageType entries to message-type rows. Each row gets an icon chosen by type name and
 * unread count, the type name, and the send time formatted as a date only. MessageTypeCallback
 * creates it over the activity's messageTypes list.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MessageType;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class MessageTypeAdapter extends QuickAdapter {
    final MessageTypeCallback owner;

    /**
     * MessageTypeCallback passes the row layout R.layout.item_list_message_type as text_red.
     */
    MessageTypeAdapter(MessageTypeCallback owner, Context context, int text_red, List messageTypes) {
        super(context, text_red, messageTypes);
        this.owner = owner;
    }

    protected void bindMessageType(BaseAdapterHelper helper, MessageType messageType) {
        // Only the two listed type names get an icon, each in an unread variant when getUnread()
        // is above 0; any other name sets no image.
        switch (messageType.getTypeName()) {
            case "消息通知":
                if (messageType.getUnread() > 0) {
                    helper.setImageResource(R.id.img_cover, R.mipmap.icon_msg_img_red_2_91px);
                } else {
                    helper.setImageResource(R.id.img_cover, R.mipmap.icon_msg_img_red_91px);
                }
                break;
            case "订单助手":
                if (messageType.getUnread() > 0) {
                    helper.setImageResource(R.id.img_cover, R.mipmap.icon_msg_img_2_91px);
                } else {
                    helper.setImageResource(R.id.img_cover, R.mipmap.icon_msg_img_91px);
                }
                break;
        }
        // Text is set for every type, whether or not an icon was chosen.
        helper.setText(R.id.tv_type_name, messageType.getTypeName());
        helper.setText(R.id.tv_time, StringUtils.TimeStamp2Date(messageType.getSendTime(), "yyyy-MM-dd"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // QuickAdapter calls convert with untyped items, so the list must hold only MessageType
        // objects or the cast throws.
        bindMessageType(helper, (MessageType) item);
    }
}
