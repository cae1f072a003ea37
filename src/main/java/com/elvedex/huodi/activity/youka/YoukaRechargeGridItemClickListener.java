package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.R;

/**
 * Highlights the tapped cell in grdSetmeal and records its position as the selection.
 */
class YoukaRechargeGridItemClickListener implements AdapterView.OnItemClickListener {
  final SetmealLoadCallback callback;

  YoukaRechargeGridItemClickListener(SetmealLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    View v = null;
    callback.activity.grdSetmeal.getAnimation();
    // Loops over the visible child views by index; the tapped cell gets its
    // background from the view argument.
    for (int i = 0; i < parent.getChildCount(); i++) {
      v = parent.getChildAt(i);
      if (v == view) {
        view.setBackgroundResource(R.drawable.gv_check_selector);
      } else {
        v.setBackgroundResource(R.drawable.gv_selector);
      }
    }
    callback.activity.selectedPosition = position;
  }
}
