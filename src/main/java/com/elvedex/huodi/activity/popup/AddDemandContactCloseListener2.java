package com.elvedex.huodi.activity.popup;

import android.view.View;

class AddDemandContactCloseListener2 implements View.OnClickListener {
    final PopupAddDemandContactActivity activity;

    AddDemandContactCloseListener2(PopupAddDemandContactActivity popupAddDemandContactActivity) {
        this.activity = popupAddDemandContactActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
