/*
 * Opens DriverDetailActivity for a tapped row of the driver list. The driver id is taken from the
 * text of the row's item_tv_driver_id view, not looked up from the adapter data by position.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class DriverItemClickListener implements AdapterView.OnItemClickListener {

    final DriverListCallback parent;

    DriverItemClickListener(DriverListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // The id travels to the detail screen as a string extra named driver_id.
        intent.putExtra("driver_id", ((TextView) view.findViewById(R.id.item_tv_driver_id)).getText().toString());
        intent.setClass(this.parent.activity.mContext, DriverDetailActivity.class);
        this.parent.activity.startActivity(intent);
    }
}
