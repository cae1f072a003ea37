/*
 * Handles a tap on an insurance list row. It highlights the row through the adapter and copies the
 * row's values into the activity's checked-label views. It also unchecks the no-insurance radio
 * button, so only one choice appears selected.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class ItemPriceClickListener implements AdapterView.OnItemClickListener {

    final InsuranceListCallback owner;

    ItemPriceClickListener(InsuranceListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        owner.activity.insuranceAdapter.selectItem(position);
        // The price and the value stored as Name come from the TextView tags rather than their
        // shown text. Only the name's shown text is displayed in checkedLabel.
        String Price = ((TextView) view.findViewById(R.id.item_tv_price))
                .getTag().toString();
        String Name = ((TextView) view.findViewById(R.id.item_tv_name))
                .getTag().toString();
        String showName = ((TextView) view.findViewById(R.id.item_tv_name))
                .getText().toString();
        owner.activity.checkedLabelId.setText(Name);
        owner.activity.checkedLabelId.setTag(Price);
        owner.activity.checkedLabel.setText(showName);

        owner.activity.radioNoInsurance.setChecked(false);
    }
}
