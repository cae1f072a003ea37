/*
 * Opens DriverJoinStep2Activity with the certification JSON as cert_info and request code 100, so
 * that DriverJoinActivity receives step two's result.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

class OpenJoinStep2ForResultClickListener implements View.OnClickListener {
    final DriverJoinActivity activity;

    OpenJoinStep2ForResultClickListener(DriverJoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cert_info", this.activity.statusText);
        intent.setClass(this.activity.mContext, DriverJoinStep2Activity.class);
        // The result comes back to the activity's onActivityResult tagged with code 100.
        this.activity.startActivityForResult(intent, 100);
    }
}
