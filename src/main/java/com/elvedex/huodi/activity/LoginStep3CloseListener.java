/*
 * Closes login step three by finishing its activity when the attached view is tapped.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class LoginStep3CloseListener implements View.OnClickListener {

    LoginStep3Activity activity;

    LoginStep3CloseListener(LoginStep3Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
