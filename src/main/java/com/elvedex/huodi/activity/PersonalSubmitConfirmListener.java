/*
 * Confirm action of the submit success dialog: it closes the dialog, then sets result code 10010
 * on the personal certification activity and finishes it so the caller receives that code.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class PersonalSubmitConfirmListener implements SweetAlertDialog.OnSweetClickListener {
  final PersonalSubmitCallback outerCallback;
  PersonalSubmitConfirmListener(PersonalSubmitCallback outerCallback){
    this.outerCallback=outerCallback;
  }
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismiss();
    outerCallback.activity.setResult(10010);
    outerCallback.activity.finish();
  }
}
