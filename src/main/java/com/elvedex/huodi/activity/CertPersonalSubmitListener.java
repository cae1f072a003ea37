package com.elvedex.huodi.activity;

import android.view.View;

/**
 * Opens the picker for the ID card photo.
 */
class CertPersonalSubmitListener implements View.OnClickListener {
  final CertPersonalActivity activity;

  CertPersonalSubmitListener(CertPersonalActivity activity){
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.showImagePicker();
  }
}
