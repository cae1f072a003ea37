/*
 * Handler for the cancel button of the demand cancel dialog. It cancels the dialog and sends no
 * request.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelDialogListener
    implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
{
    final DemandItemActions parent;

    CancelDialogListener(DemandItemActions demanditemactions)
    {
        this.parent = demanditemactions;
    }

    @Override
    public void onClick(SweetAlertDialog sweetalertdialog)
    {
        sweetalertdialog.cancel();
    }
}
