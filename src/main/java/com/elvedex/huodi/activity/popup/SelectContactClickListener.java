package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 打开手机通讯录选择联系人，结果在onActivityResult的请求码0中读取
 */
class SelectContactClickListener implements View.OnClickListener {
    final PopupAddDemandContactActivity activity;

    SelectContactClickListener(PopupAddDemandContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 0 must match the branch in onActivityResult that reads the picked contact
        // URI.
        activity.startActivityForResult(intent, 0);
    }
}
