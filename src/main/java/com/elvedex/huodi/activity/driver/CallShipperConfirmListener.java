package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 抢单成功后确认拨打货主电话
 */
class CallShipperConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final GrabResultCallback callback;

    CallShipperConfirmListener(GrabResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes the confirm dialog first, then opens the dialer.
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // extraPoint is read at click time, not when the listener was created.
        intent.setData(Uri.parse("tel:" + callback.activity.extraPoint));
        callback.activity.startActivity(intent);
    }
}
