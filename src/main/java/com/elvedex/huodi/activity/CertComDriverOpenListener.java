/*
 * Click handler on the certification main screen that starts CertComDriverActivity through the
 * activity's mContext; it keeps no other state.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class CertComDriverOpenListener implements View.OnClickListener {
  final CertMainActivity activity;

  CertComDriverOpenListener(CertMainActivity activity){
    this.activity = activity;
  }

  public void onClick(View view) {
    Intent intent = new Intent(activity.mContext, CertComDriverActivity.class);
    activity.mContext.startActivity(intent);
  }
}
