package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打货主电话
 */
class CallLayoutClickListener implements View.OnClickListener {
    final DriverInfoCallback parent;
    final String telephone;

    CallLayoutClickListener(DriverInfoCallback parent, String telephone) {
        this.parent = parent;
        this.telephone = telephone;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uses the telephone captured at construction. ACTION_DIAL only prefills the dialer and
        // needs no call permission.
        intent.setData(Uri.parse("tel:" + telephone));
        parent.activity.startActivity(intent);
    }
}
