/*
 * Sends the delete request when the warning dialog is confirmed, identifying the contact by the id
 * of the contactList entry at the long-pressed position. The dialog is passed to DeleteCallback so
 * that it closes only after the server confirms the delete.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.db.entity.ContactEntity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final ContactActionListener outer;
    final int position;
    final View view;

    DeleteConfirmListener(ContactActionListener outer, int position, View v) {
        this.outer = outer;
        this.position = position;
        this.view = v;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        //删除请求
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.DelFrequentContacts");
        params.put("user_id", this.outer.parent.activity.UserId);
        // position is fixed at long-press time, so it must still index the same contact when
        // confirm is pressed.
        params.put("frequent_contacts_id", ((ContactEntity) this.outer.parent.activity.contactList.get(this.position)).getId());
        this.outer.parent.activity.httpClient.post("http://203.0.113.10:82/", params, new DeleteCallback(this, sweetAlertDialog));
    }
}
