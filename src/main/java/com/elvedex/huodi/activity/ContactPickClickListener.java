/*
 * Opens the system contact picker on click. The chosen contact comes back to
 * SelectContactActivity's activity result with request code 0.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    ContactPickClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_PICK on Contacts.CONTENT_URI lets the user choose one contact entry.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        this.activity.startActivityForResult(pickIntent, 0);
    }
}
