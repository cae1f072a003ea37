/*
 * Click handler on the certification main screen that opens CertDriverActivity through the
 * activity's mContext.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class CertDriverOpenListener implements View.OnClickListener{
  final CertMainActivity activity;

  CertDriverOpenListener(CertMainActivity activity){
    this.activity = activity;
  }

  public void onClick(View view) {
    Intent intent = new Intent(activity.mContext, CertDriverActivity.class);
    activity.mContext.startActivity(intent);
  }
}
