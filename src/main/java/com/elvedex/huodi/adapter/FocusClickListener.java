/*
 * Forwards a click on a driver row's follow button to the adapter's DriverFocusListener as
 * onFocusClick, with the row position fixed at bind time; ignored while none is set.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class FocusClickListener implements View.OnClickListener {

    final DriverAdapter adapter;

    final int position;

    FocusClickListener(DriverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFocusClick(v, position);
        }
    }
}
