/*
 * Confirm action of the recharge success dialog: it sets result code 10010 on the recharge
 * activity and then finishes it, so the caller receives that code.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RechargeSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {
    final RechargeCallback parent;

    RechargeSuccessClickListener(RechargeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        parent.activity.setResult(10010);
        parent.activity.finish();
    }
}
