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
        owner.activity.priceAdapter.setSelectedPosition(position);
        String Price = ((TextView) view.findViewById(R.id.item_tv_price))
                .getTag().toString();
        String Name = ((TextView) view.findViewById(R.id.item_tv_name))
                .getTag().toString();
        String showName = ((TextView) view.findViewById(R.id.item_tv_name))
                .getText().toString();
        owner.activity.selectedPriceView.setText(Name);
        owner.activity.selectedPriceView.setTag(Price);
        owner.activity.selectedNameView.setText(showName);

        owner.activity.checkBox.setChecked(false);
    }
}
