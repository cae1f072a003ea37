/*
 * Opens the contact popup for a stop row built by OrderDetailCallback. The popup is prefilled with
 * that row's consignee name and phone, and it uses request code 10015.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupAddDemandContactActivity;

//途径地收货人回调
class PassContactClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    PassContactClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The row index comes from the tag_1 tag of the clicked container, which
        // PassDeleteClickListener keeps current after removals. findViewById on the clicked view
        // returns that view itself, because its id matches.
        callback.activity.editingIndex = Integer.valueOf((v.findViewById(R.id.layout_select_pass_consignee).getTag(R.id.tag_1).toString()));
        Intent intent = new Intent();
        // The name and phone are read from the clicked row. An empty string is sent when a tag is
        // missing.
        AddressItemHolder row = callback.activity.passAddrRows.get(callback.activity.editingIndex);
        intent.putExtra("consignee", row.addressView.getTag(R.id.tag_1) != null ? row.addressView.getTag(R.id.tag_1).toString() : "");
        intent.putExtra("consignee_phone", row.addressView.getTag(R.id.tag_2) != null ? row.addressView.getTag(R.id.tag_2).toString() : "");
        intent.setClass(callback.activity.mContext, PopupAddDemandContactActivity.class);

        callback.activity.startActivityForResult(intent, 10015);
    }
}
