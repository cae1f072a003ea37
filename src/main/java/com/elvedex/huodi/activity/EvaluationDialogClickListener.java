/*
 * Confirm handler for the evaluation success dialog. It sets result code 80000 on
 * EvaluateDriverActivity and finishes it, reaching the activity through the submit callback and
 * its click listener.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class EvaluationDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final SubmitEvaluationCallback parent;

    EvaluationDialogClickListener(SubmitEvaluationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.parent.parent.activity.setResult(80000);
        this.parent.parent.activity.finish();
    }
}
