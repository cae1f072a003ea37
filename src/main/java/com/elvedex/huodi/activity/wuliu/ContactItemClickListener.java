/*
 * When a row of the common-contact list is tapped, returns that contact to the caller and closes
 * FaHuoCommonContactActivity with result code 10016.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final CommonContactListCallback parent;

    ContactItemClickListener(CommonContactListCallback parent) {
        this.parent = parent;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView nameView = (TextView)view.findViewById(R.id.txtRealName);
        Intent intent = new Intent();
        // The JSON comes from the tag CommonContactAdapter set on txtRealName; a row without that
        // tag would make getTag() null and toString throw.
        intent.putExtra("contactInfo", nameView.getTag().toString());
        // toLabel is passed back unchanged from the activity.
        intent.putExtra("toLabel", this.parent.activity.toLabel);
        this.parent.activity.setResult(10016, intent);
        this.parent.activity.finish();
    }
}
