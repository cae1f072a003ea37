/*
 * Holds the views of one via-address row plus its index into MainActivity's row and coordinate
 * lists, with -1 until an index is assigned.
 */
package com.elvedex.huodi.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AddressItemHolder {
    TextView nameView, addressView;
    ImageView iconView;
    Button deleteButton;
    LinearLayout container;
    int position;
    final MainActivity activity;

    AddressItemHolder(MainActivity activity) {
        this.activity = activity;
        position = -1;
    }
}
