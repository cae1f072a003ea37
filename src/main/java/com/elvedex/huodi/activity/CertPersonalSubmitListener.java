package com.elvedex.huodi.activity;

import android.view.View;

/**
 * Hands the click to the activity's own submit handler.
 */
class CertPersonalSubmitListener implements View.OnClickListener {
  final CertPersonalActivity activity;

  CertPersonalSubmitListener(CertPersonalActivity activity){
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.onSubmitClick();
  }
}
