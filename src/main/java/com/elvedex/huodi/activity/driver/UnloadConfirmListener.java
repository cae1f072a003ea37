/*
 * Confirm action of the second loading dialog reached from the "already uploaded" path: it closes
 * the dialog and sets the order to state "2" through parent.parent.callback.activity.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class UnloadConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final CancelLoadConfirmListener parent;

    UnloadConfirmListener(CancelLoadConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.parent.parent.callback.activity.changeOrderStatus("2"); // 2 - 货物已装车，待送达
    }
}
