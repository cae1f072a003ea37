/*
 * Click handler on the shipper certification screen that starts MainActivity from mContext; it
 * does not finish the shipper screen.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class CertShipperHomeListener implements View.OnClickListener{
  final CertShipperActivity activity;

  CertShipperHomeListener(CertShipperActivity activity){
    this.activity = activity;
  }

  public void onClick(View view) {
    Intent intent = new Intent(activity.mContext, MainActivity.class);
    activity.mContext.startActivity(intent);
  }
}
