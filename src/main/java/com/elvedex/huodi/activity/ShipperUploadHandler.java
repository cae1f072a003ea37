/*
 * Handles every message the same way because the switch has only a default branch. It toasts the
 * bundled msg, opens MainActivity when code is 0, and closes the shipper screen's loading dialog.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShipperUploadHandler extends Handler {
  final CertShipperActivity activity;

  ShipperUploadHandler(CertShipperActivity activity){
    this.activity = activity;
  }

  public void handleMessage(Message message) {
    switch (message.what) {
      /**
       * 认证信息提交回调
       * */
      default: {
        super.handleMessage(message);
        Bundle data = message.getData();
        Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
        if (data.getInt("code") == 0) {
          Intent intent = new Intent(activity.mContext, MainActivity.class);
          activity.mContext.startActivity(intent);
        }
        activity.loading.dismiss();
      }
    }
  }
}
