/*
 * Opens the contact popup to edit the contact of one via-address row. The row's name and phone are
 * read from tags on its address view, and the popup's result returns under request code 10015.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupAddDemandContactActivity;

class ConsigneeEditClickListener implements View.OnClickListener {
    final AddressItemHolder holder;
    final AddPassCityClickListener host;

    ConsigneeEditClickListener(AddPassCityClickListener host, AddressItemHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity rather than in this listener, so the edited row's index is still
        // there when the popup returns.
        host.activity.editingIndex = holder.position;
        Intent intent = new Intent();
        // A missing tag sends an empty string instead of null, so the popup always receives both
        // extras.
        intent.putExtra("consignee", holder.addressView.getTag(R.id.tag_1) != null ? holder.addressView.getTag(R.id.tag_1).toString() : "");
        intent.putExtra("consignee_phone", holder.addressView.getTag(R.id.tag_2) != null ? holder.addressView.getTag(R.id.tag_2).toString() : "");
        intent.setClass(host.activity.mContext, PopupAddDemandContactActivity.class);
        host.activity.startActivityForResult(intent, 10015);
    }
}
