package com.elvedex.huodi.activity.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps selectedServices (the names) in step with each item's checked state after a tap toggles it.
 */
class FilterLabelItemClickListener implements AdapterView.OnItemClickListener {

  final DemandOtherNeedLoadCallback outer;

  FilterLabelItemClickListener(DemandOtherNeedLoadCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long checkedId) {
    // Toggle first so isChecked below reads the new state; reversing the order would add on
    // uncheck.
    outer.activity.adapter.toggleChecked(position);
    if (outer.activity.services.get(position).isChecked()) {
      outer.activity.selectedServices.add(outer.activity.services.get(position).getName());
    } else {
      outer.activity.selectedServices.remove(outer.activity.services.get(position).getName());
    }
  }
}
