/*
 * Holds the four child views of one insurance row, kept in the row's tag so a recycled view is
 * rebound without another lookup.
 */
package com.elvedex.huodi.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class InsuranceViewHolder {

    final InsuranceAdapter adapter;

    TextView priceView;

    TextView nameView;

    TextView compensateView;

    RadioButton radioButton;

    InsuranceViewHolder(InsuranceAdapter adapter) {
        this.adapter = adapter;
    }
}
