/*
 * Confirm button of the evaluation-success dialog: closes it, returns result code 80000 to the
 * activity that started the evaluation screen, and finishes that screen.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class EvaluationSuccessDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final SubmitEvaluationCallback outer;

    EvaluationSuccessDialogListener(SubmitEvaluationCallback outer) {this.outer = outer;}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // go back order detail
        outer.outer.activity.setResult(80000);
        outer.outer.activity.finish();
    }
}
