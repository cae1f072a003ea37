/*
 * Opens DriverCertInfoActivity in view mode when tapped, passing is_cert_ok "1" and the
 * certification JSON text from statusText.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

class OpenCertInfoClickListener implements View.OnClickListener {
    final DriverJoinActivity activity;

    OpenCertInfoClickListener(DriverJoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("is_cert_ok", "1");
        // CertStatusCallback fills statusText from the status reply's info, and in that handler
        // this button is made visible only for approved drivers.
        intent.putExtra("cert_info", this.activity.statusText);
        intent.setClass(this.activity.mContext, DriverCertInfoActivity.class);
        this.activity.startActivity(intent);
    }
}
