/*
 * Confirm handler for the withdrawal success dialog. Through its callback it sets result code
 * 10010 on the withdrawal activity and finishes it.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class YoukaBonusWithdrawDialogClickListener implements SweetAlertDialog.OnSweetClickListener {


    final YoukaBonusWithdrawCallback callback;

    YoukaBonusWithdrawDialogClickListener(YoukaBonusWithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
