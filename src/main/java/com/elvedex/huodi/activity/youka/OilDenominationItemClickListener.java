/*
 * Grid tap handler for denominations. It gives the tapped cell the checked background and every
 * other visible cell the plain one. It shows the tapped denomination's price as the total in
 * tvPayInfo and records the position in selectedPosition.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.AdapterView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.StringUtils;

class OilDenominationItemClickListener implements AdapterView.OnItemClickListener {
  final OilDenominationCallback callback;

  OilDenominationItemClickListener(OilDenominationCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    View v = null;
    callback.activity.gridView.getAnimation();
    for (int i = 0; i < parent.getChildCount(); i++) {
      v = parent.getChildAt(i);
      if (v == view) {
        view.setBackgroundResource(R.drawable.gv_check_selector);
        // position indexes the full denominations list, while the loop walks only the visible
        // children, so the price is read from the list rather than from the view.
        callback.activity.tvPayInfo.setText("合计：" + StringUtils.toDecimal(callback.activity.denominations.get(position).getDenomination_price().toString(),""));
      } else {
        v.setBackgroundResource(R.drawable.gv_selector);
      }
    }
    callback.activity.selectedPosition = position;
  }
}
