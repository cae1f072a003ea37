/*
 * Forwards a click on a demand row's cancel button to the adapter's listener as onCancel, with the
 * row position fixed when the row was bound; ignored while no listener is set.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DemandAdapter adapter;

    final int position;

    CancelClickListener(DemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCancel(v, position);
        }
    }
}
