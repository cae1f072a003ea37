/*
 * Forwards a click on a contact row's delete view to the adapter's OnItemActionListener as
 * onItemLongClick, with the row position fixed at bind time; ignored while no listener is set.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ContactAdapter adapter;

    final int position;

    DeleteClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(v, position);
        }
    }
}
