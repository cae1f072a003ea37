/*
 * Confirm handler for the step-three success dialog: it closes the dialog, then finishes
 * DriverJoinStep3Activity with result code 10010 for whoever started it.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DriverJoinStep3DialogClickListener implements SweetAlertDialog.OnSweetClickListener
{
    final DriverJoinStep3ResponseCallback callback;
    DriverJoinStep3DialogClickListener(DriverJoinStep3ResponseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismiss();
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
