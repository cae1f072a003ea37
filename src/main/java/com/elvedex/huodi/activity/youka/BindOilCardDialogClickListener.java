/*
 * Confirm handler for the bind-success dialog. It sets result code 10010 on the add screen and
 * then finishes it; the result is set before finish so that it is delivered with the closing
 * screen.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class BindOilCardDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
  final BindOilCardCallback callback;

  BindOilCardDialogClickListener(BindOilCardCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    callback.activity.setResult(10010);
    callback.activity.finish();
  }
}
