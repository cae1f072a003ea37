/*
 * Click handler that opens the phone dialer filled in with the driver's account string, using the
 * owning DriverAdapter's context to start the activity.
 */
package com.elvedex.huodi.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvedex.huodi.db.entity.DriverEntity;

/**
 * 拨打司机电话
 */
class CallClickListener implements View.OnClickListener {
    final DriverAdapter adapter;
    final DriverEntity driver;

    CallClickListener(DriverAdapter adapter, DriverEntity driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the number and places no call until the user confirms; the
        // account string is used as the phone number as it is.
        intent.setData(Uri.parse("tel:" + driver.getUserAccount()));
        adapter.context.startActivity(intent);
    }
}
