/*
 * Forwards a click on a demand row's contact button to the adapter's listener as onContact, with
 * the row position fixed at bind time; ignored while no listener is set.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final DemandAdapter adapter;

    final int position;

    ContactClickListener(DemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onContact(v, position);
        }
    }
}
