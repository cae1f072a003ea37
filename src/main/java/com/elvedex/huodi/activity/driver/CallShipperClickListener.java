package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvedex.huodi.activity.BaseActivity;

/**
 * 拨打货主电话；没有给出号码时取按钮 tag 中的货主账号
 */
class CallShipperClickListener implements View.OnClickListener {

    final BaseActivity activity;
    final String phone;

    CallShipperClickListener(DemandDetailActivity activity) {
        this.activity = activity;
        // With no phone given, the click reads the view's tag, which must be set before any click.
        this.phone = null;
    }

    CallShipperClickListener(DemandDetailLoadCallback callback) {
        this.activity = callback.activity;
        // Copies extraPoint at construction, so later changes to that field are not seen.
        this.phone = callback.activity.extraPoint;
    }

    CallShipperClickListener(OrderDetailCallback callback, String phone) {
        this.activity = callback.activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A non-null phone always wins over the tag.
        intent.setData(Uri.parse("tel:" + (phone != null ? phone : v.getTag().toString())));
        activity.startActivity(intent);
    }
}
