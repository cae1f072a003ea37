/*
 * Closes the new-user login screen by finishing its activity when the attached view is tapped.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class NewUserCloseListener implements View.OnClickListener {

    LoginStepNewUserActivity activity;

    NewUserCloseListener(LoginStepNewUserActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
