/*
 * Handles a tap on a row of the vehicle-type filter list. It leaves only the tapped row's radio
 * button checked, unchecks the "all" button, stores the row's hidden id as vehicleClassId, and
 * reloads page 1 of orders with the filter panel hidden. The second tab is highlighted for a
 * non-empty id and reset to normal otherwise.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvedex.huodi.R;

class CarTypeItemClickListener implements AdapterView.OnItemClickListener {

    final DriverDemandCallback parent;

    CarTypeItemClickListener(DriverDemandCallback parent) {
        this.parent = parent;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Unchecks every row view the list currently holds before checking the tapped one, so only
        // one row stays checked.
        for (int i = 0; i < this.parent.activity.carTypeListView.getChildCount(); i++) {
            ((RadioButton) this.parent.activity.carTypeListView.getChildAt(i).findViewById(R.id.item_name)).setChecked(false);
        }
        ((RadioButton) view.findViewById(R.id.item_name)).setChecked(true);
        this.parent.activity.allCarTypeButton.setChecked(false);

        // The id is the text of the hidden view that DriverDemandCallback's SimpleAdapter fills
        // from each row's "id" key.
        this.parent.activity.vehicleClassId = ((TextView) view.findViewById(R.id.hide_id)).getText().toString();
        this.parent.activity.orderList.clear();
        this.parent.activity.loadPage(1, true);
        this.parent.activity.filterBox.setVisibility(View.GONE);
        if (!this.parent.activity.vehicleClassId.equals("")) {
            this.parent.activity.tabText2.setTextColor(this.parent.activity.getResources().getColor(R.color.titleTextColor));
            this.parent.activity.tabIcon2.setImageResource(R.mipmap.turn_down_on);
            return;
        }
        this.parent.activity.tabText2.setTextColor(this.parent.activity.getResources().getColor(R.color.color_text_normal));
        this.parent.activity.tabIcon2.setImageResource(R.mipmap.turn_down);
    }
}
