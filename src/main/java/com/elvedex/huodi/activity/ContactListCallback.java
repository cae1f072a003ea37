/*
 * Fills SelectContactActivity's frequent-contact list from a response's data.info array, appending
 * one ContactEntity per entry to contactList. It then stores a new ContactAdapter on the activity
 * and attaches it to contactListView. Row taps are wired to ContactItemClickListener, and the
 * adapter's taps and long presses to ContactActionListener. The stored adapter and list are what
 * the selection and delete listeners later read. No code field is checked; a missing data or info
 * key ends in a printed JSONException.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.adapter.ContactAdapter;
import com.elvedex.huodi.db.entity.ContactEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ContactListCallback extends ResponseHandler {
    final SelectContactActivity activity;

    ContactListCallback(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // A network failure only closes the loading dialog; the list stays as it was.
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            JSONArray info = data.getJSONArray("info");
            for (int i = 0; i < info.length(); i++) {
                this.activity.contact = new ContactEntity();
                this.activity.contact.setId(info.getJSONObject(i).getString("id"));
                this.activity.contact.setContactName(info.getJSONObject(i).getString("contact_name"));
                this.activity.contact.setContactPhone(info.getJSONObject(i).getString("contact_phone"));
                this.activity.contactList.add(this.activity.contact);
            }
            // The adapter is assigned to the activity field, not a local, because
            // ContactItemClickListener and DeleteCallback reach it through the activity.
            this.activity.contactAdapter = new ContactAdapter(this.activity.mContext, this.activity.contactList);
            this.activity.contactListView.setAdapter(this.activity.contactAdapter);
            Utils.setListViewHeightBasedOnChildren(this.activity.contactListView);
            this.activity.contactListView.setOnItemClickListener(new ContactItemClickListener(this));
            this.activity.contactAdapter.setListener(new ContactActionListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the try, so a parse error still closes the loading dialog.
        this.activity.loading.dismiss();
    }
}
