/*
 * Syncs a label checkbox with the evaluation field: a check adds the label text and a trailing
 * comma, and an uncheck strips that text back out.
 */
package com.elvedex.huodi.activity;

import android.widget.CompoundButton;

class LabelCheckListenerThree implements CompoundButton.OnCheckedChangeListener {

    final EvaluateDriverActivity activity;

    LabelCheckListenerThree(EvaluateDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b){
            this.activity.contentEdit.append(compoundButton.getText().toString()+",");
        }else{
            String contentText = this.activity.contentEdit.getText().toString();
            // Because replace strips every match, a label that appears twice in the field, such as
            // "Fast,Fast,", is removed entirely by one uncheck.
            this.activity.contentEdit.setText(contentText.replace(compoundButton.getText().toString()+",", ""));
        }
    }

}
