/*
 * Edit button on a contact row: it opens FaHuoContactActivity with the contact's text1 under "Id"
 * and the whole bean as JSON under "dataStr".
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import com.elvedex.huodi.utils.JsonUtil;

class EditContactClickListener implements View.OnClickListener {
    final CommonContactAdapter adapter;
    final StringFieldBean contact;

    EditContactClickListener(CommonContactAdapter adapter, StringFieldBean contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.parent.activity.mContext, FaHuoContactActivity.class);
        intent.putExtra("Id", this.contact.getText1());
        intent.putExtra("dataStr", JsonUtil.beanToJson(this.contact).toString());
        // Started from FaHuoCommonContactActivity, so the edit screen's result returns there under
        // request code 100.
        this.adapter.parent.activity.startActivityForResult(intent, 100);
    }
}
