/*
 * Keeps the evaluation text in step with a tag checkbox by appending or removing the tag's label
 * followed by a comma.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.CompoundButton;

/**
 * Evaluation Tags Checked Change Listener
 *
 */
class EvaluationTagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EvaluateShipperActivity activity;

    EvaluationTagCheckedListener(EvaluateShipperActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.evaluateContent.append(buttonView.getText().toString() + ",");
        } else {
            String content = activity.evaluateContent.getText().toString();
            // String.replace removes every occurrence, e.g. "Fast,Polite," minus Fast gives
            // "Polite,", including any matching text the user typed.
            activity.evaluateContent.setText(content.replace(buttonView.getText().toString() + ",",""));
        }
    }
}
