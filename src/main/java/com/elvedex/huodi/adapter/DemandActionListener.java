/*
 * Callbacks a DemandAdapter row reports, each with the clicked view and the row position.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

public interface DemandActionListener {
    void onCancel(View view, int position);
    void onViewOffers(View view, int position);
    void onContact(View view, int position);
    void onEdit(View view, int position);
}
