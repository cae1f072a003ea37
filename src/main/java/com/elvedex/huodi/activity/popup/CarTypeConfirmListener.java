/*
 * Returns the chosen car type. A toast refuses confirmation until a type is picked; after that,
 * the id, the name and the two price tags set by CarTypeCheckedListener go back under result code
 * 10013.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class CarTypeConfirmListener implements View.OnClickListener {
    final PopupCarTypeActivity activity;

    CarTypeConfirmListener(PopupCarTypeActivity popupCarTypeActivity) {
        this.activity = popupCarTypeActivity;
    }

    public void onClick(View v) {
        String checkLabelId = this.activity.labelIdView.getText().toString();
        String checkLabelName = this.activity.labelNameView.getText().toString();
        // An empty id or name means no type is selected, so the popup stays open.
        if (checkLabelId.equals("") || checkLabelName.equals("")) {
            Toast.makeText(this.activity.mContext, "请选择车型！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("checkLabelId", checkLabelId);
        intent.putExtra("checkLabelName", checkLabelName);
        // firstPrice carries the "km/price" tag string rather than a single number.
        intent.putExtra("firstPrice", this.activity.labelIdView.getTag().toString());
        intent.putExtra("stepPrice", this.activity.labelNameView.getTag().toString());
        this.activity.setResult(10013, intent);
        this.activity.finish();
    }
}
