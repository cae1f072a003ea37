/*
 * Confirm action of the loading dialog shown when the order already has arrival pictures: it
 * closes the dialog and asks the detail activity to set the order to state "2".
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 确定 - 货物已装车
 */
class LoadConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final OrderStateClickListener parent;

    LoadConfirmListener(OrderStateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.parent.callback.activity.changeOrderStatus("2"); // 2 - 货物已装车，待送达
    }
}
