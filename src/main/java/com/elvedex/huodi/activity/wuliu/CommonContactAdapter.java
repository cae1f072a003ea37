/*
 * Binds each StringFieldBean contact to one row of the common-contact list, showing name, phone
 * and a joined address. Each row gets edit and delete listeners that hold that row's bean. The
 * bean is also stored as JSON in the tag of txtRealName, which ContactItemClickListener reads back
 * when the row is tapped.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.JsonUtil;

import java.util.List;

class CommonContactAdapter extends QuickAdapter {
    final CommonContactListCallback parent;

    CommonContactAdapter(CommonContactListCallback parent, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.parent = parent;
    }

    protected void bindItem(BaseAdapterHelper helper, StringFieldBean contact) {
        helper.setText(R.id.txtRealName, contact.getText2());
        helper.setText(R.id.txtPhone, contact.getText3());
        // The three parts are joined with no separator in the order text5, text6, text4, and a
        // null part prints as "null".
        helper.setText(R.id.txtAddress, contact.getText5() + contact.getText6() + contact.getText4());
        helper.setTag(R.id.txtRealName, JsonUtil.beanToJson(contact).toString());
        helper.setOnClickListener(R.id.btnEdit, new EditContactClickListener(this, contact));
        helper.setOnClickListener(R.id.btnDelete, new DeleteContactClickListener(this, contact));
    }

    /**
     * Every list item is cast to StringFieldBean; any other type throws ClassCastException here.
     */
    protected void convert(BaseAdapterHelper helper, Object item) {
        this.bindItem(helper, (StringFieldBean)item);
    }
}
