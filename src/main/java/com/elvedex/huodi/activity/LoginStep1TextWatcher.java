/*
 * Re-enables the step-one next button whenever the account text changes. A button left disabled by
 * an earlier tap becomes usable again as soon as the user edits the number.
 */
package com.elvedex.huodi.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginStep1TextWatcher implements TextWatcher {

    LoginStep1Activity activity;

    LoginStep1TextWatcher(LoginStep1Activity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.nextStepButton.setEnabled(true);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.nextStepButton.setEnabled(true);
    }

    public void afterTextChanged(Editable s) {
        activity.nextStepButton.setEnabled(true);
    }
}
