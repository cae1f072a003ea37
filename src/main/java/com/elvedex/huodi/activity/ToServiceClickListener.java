package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 联系客服
 */
class ToServiceClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    ToServiceClickListener(MyOrderDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4000000000"));
        parent.activity.startActivity(intent);
    }
}
