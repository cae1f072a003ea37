/*
 * Confirm action for the dialog shown when no oil card application exists. It closes the current
 * add-recharge screen and opens the application screen, using the owning callback's activity for
 * both steps.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ApplyDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final ApplyOilCardInfoCallback owner;

    ApplyDialogClickListener(ApplyOilCardInfoCallback applyOilCardInfoCallback) {
        this.owner = applyOilCardInfoCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.owner.activity.finish();
        this.owner.activity.startActivity(new Intent(this.owner.activity.mContext, YoukaApplyActivity.class));
    }
}
