/*
 * Listens for selection changes on an apply-screen drop-down. A selection only fetches the
 * parent's adapter, and clearing the selection does nothing.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * 优卡申请页下拉框选择监听
 */
class YoukaApplySpinnerListener implements AdapterView.OnItemSelectedListener {

    final YoukaApplyActivity activity;

    YoukaApplySpinnerListener(YoukaApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast works for an ArrayAdapter or a subclass, such as the one YoukaGetWayCallback
        // installs. Any other adapter type throws ClassCastException.
        ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
