/*
 * Holds the child views of one driver row, looked up once on inflation and kept in the row's tag
 * so that recycled rows skip findViewById.
 */
package com.elvedex.huodi.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DriverViewHolder {
    final DriverAdapter adapter;

    TextView driverIdView;

    ImageView vehicleImage;

    TextView plateView;

    TextView realNameView;

    TextView carTypeView;

    TextView carStateView;

    ImageView callImage;

    TextView scoreView;

    Button focusButton;

    DriverViewHolder(DriverAdapter adapter) {
        this.adapter = adapter;
    }
}
