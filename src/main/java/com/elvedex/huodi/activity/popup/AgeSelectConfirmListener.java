/*
 * Confirms the age wheel. The centered item's text becomes selectedAgeText and is returned as
 * label_name, together with whatever selectedAge currently holds as label_id, under result code
 * 10010 before the popup closes.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class AgeSelectConfirmListener implements View.OnClickListener {
    final PopupAgeSelectActivity activity;

    AgeSelectConfirmListener(PopupAgeSelectActivity popupAgeSelectActivity) {
        this.activity = popupAgeSelectActivity;
    }

    public void onClick(View v) {
        this.activity.selectedAgeText = this.activity.ageWheel.getCenterItem().toString();
        Log.d(this.activity.TAG, "labelName:" + this.activity.selectedAgeText);
        Intent intent = new Intent();
        intent.putExtra("label_id", this.activity.selectedAge);
        intent.putExtra("label_name", this.activity.selectedAgeText);
        this.activity.setResult(10010, intent);
        this.activity.finish();
    }
}
