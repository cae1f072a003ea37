/*
 * Confirms the Alipay unbind by closing the dialog and then asking the activity to unbind type
 * "1", which UnbindResultCallback treats as Alipay.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AlipayUnbindConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final AlipayBindClickListener parent;

    AlipayUnbindConfirmListener(AlipayBindClickListener alipayBindClickListener) {
        this.parent = alipayBindClickListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        parent.activity.unbind("1");
    }
}
