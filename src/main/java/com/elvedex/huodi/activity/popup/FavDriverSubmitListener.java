/*
 * Checks the driver phone field before submitting: an empty field shows an error dialog, and
 * otherwise the activity's addFavDriver is called.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FavDriverSubmitListener implements View.OnClickListener {

  final PopupFavDriverActivity activity;

  FavDriverSubmitListener(PopupFavDriverActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only an exactly empty string blocks; whitespace-only input goes on to addFavDriver.
    if (activity.driverMobileEdit.getText().toString().equals("")) {
      new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
          .setTitleText("请填写司机手机号！").show();
    } else {
      activity.addFavDriver();
    }
  }
}
