/*
 * Bound to one check button with fixed values: when the button becomes checked it turns blue and
 * writes its two texts and tags into the activity's typeLabel and nameLabel.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

class TextCheckListener implements CompoundButton.OnCheckedChangeListener {
    final String firstText;
    final String secondText;
    final String firstTagStart;
    final String firstTagEnd;
    final String secondTag;
    final CarTypeCallback callback;

    TextCheckListener(CarTypeCallback carTypeCallback, String firstText, String secondText, String firstTagStart, String firstTagEnd, String secondTag) {
        this.callback = carTypeCallback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstTagStart = firstTagStart;
        this.firstTagEnd = firstTagEnd;
        this.secondTag = secondTag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            compoundButton.setTextColor(Color.parseColor("#68b5f9"));
            this.callback.activity.typeLabel.setText(this.firstText);
            this.callback.activity.nameLabel.setText(this.secondText);
            // The two tag parts are joined with a slash; a start of "a" and an end of "b" give the
            // tag "a/b".
            this.callback.activity.typeLabel.setTag(this.firstTagStart + "/" + this.firstTagEnd);
            this.callback.activity.nameLabel.setTag(this.secondTag);
            return;
        }
        // Unchecking only grays the text; the labels keep the values of the last button that was
        // checked.
        compoundButton.setTextColor(Color.GRAY);
    }
}
