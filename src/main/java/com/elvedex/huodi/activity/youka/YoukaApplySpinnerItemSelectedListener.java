/*
 * Spinner selection listener for YoukaApplyActivity that only reads the spinner's adapter when an
 * item is picked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class YoukaApplySpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener{

    final YoukaApplyActivity activity;

    YoukaApplySpinnerItemSelectedListener(YoukaApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the spinner's adapter to be an ArrayAdapter, otherwise a
        // ClassCastException is thrown.
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) parent.getAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
