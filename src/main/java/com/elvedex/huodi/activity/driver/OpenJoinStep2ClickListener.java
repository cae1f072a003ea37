/*
 * Opens DriverJoinStep2Activity when tapped, passing the stored certification JSON as cert_info
 * and not waiting for a result.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

class OpenJoinStep2ClickListener implements View.OnClickListener {
    final DriverJoinActivity activity;

    OpenJoinStep2ClickListener(DriverJoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cert_info", this.activity.statusText);
        intent.setClass(this.activity.mContext, DriverJoinStep2Activity.class);
        // Unlike the for-result variant, nothing comes back to DriverJoinActivity when step two
        // finishes.
        this.activity.startActivity(intent);
    }
}
