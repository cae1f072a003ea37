/*
 * Callback a DriverAdapter row uses to report a follow-button click and its position.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

public interface DriverFocusListener {
    void onFocusClick(View view, int position);
}
