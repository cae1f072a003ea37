/*
 * Picks a contact when a row is tapped, filling the activity's name and phone through setContact
 * and marking the row selected in the adapter.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.db.entity.ContactEntity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactListCallback parent;

    ContactItemClickListener(ContactListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes contactList directly, which lines up with the rows because the adapter
        // is built from that list.
        String name = ((ContactEntity) this.parent.activity.contactList.get(position)).getContactName();
        String phone = ((ContactEntity) this.parent.activity.contactList.get(position)).getContactPhone();
        // 横向滑动距离不超过10时才视为点击
        if (Math.abs(this.parent.activity.contactListView.mDownX - this.parent.activity.contactListView.mUpX) <= 10) {
            this.parent.activity.contactAdapter.selectItem(position);
            this.parent.activity.setContact(name, phone);
        }
    }
}
