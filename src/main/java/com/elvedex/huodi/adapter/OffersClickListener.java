/*
 * Forwards a click on a demand row's offer list view to the adapter's listener as onViewOffers,
 * with the row position fixed at bind time; ignored without a listener.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class OffersClickListener implements View.OnClickListener {

    final DemandAdapter adapter;

    final int position;

    OffersClickListener(DemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onViewOffers(v, position);
        }
    }
}
