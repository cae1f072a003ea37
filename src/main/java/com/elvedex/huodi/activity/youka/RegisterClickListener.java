/*
 * Starts oil card registration by calling the activity's register method each time the view is
 * clicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

class RegisterClickListener implements View.OnClickListener{

    final YoukaRegisterActivity activity;

    RegisterClickListener(YoukaRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.register();
    }
}
