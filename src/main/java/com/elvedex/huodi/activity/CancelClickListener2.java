package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelClickListener2 implements SweetAlertDialog.OnSweetClickListener {
    final ContactActionListener parent;

    CancelClickListener2(ContactActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
