/*
 * Click handler on the certification main screen that opens CertShipperActivity through the
 * activity's mContext.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class CertShipperOpenListener implements View.OnClickListener{
  final CertMainActivity activity;

  CertShipperOpenListener(CertMainActivity activity){
    this.activity = activity;
  }

  public void onClick(View view) {
    Intent intent = new Intent(activity.mContext, CertShipperActivity.class);
    activity.mContext.startActivity(intent);
  }
}
