/*
 * Binds each RefuelAddressList entry from the home-info reply into one row of the refuel-stop
 * list. It shows three text values and hides the record id and the coordinates as view tags for
 * the click listener to read back.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.RefuelAddressList;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class RefuelAddressAdapter extends QuickAdapter {
  final YoukaMainInfoCallback callback;

  RefuelAddressAdapter(YoukaMainInfoCallback this_callback, Context context,
      int layoutResId, List data) {
    super(context,layoutResId,data);
    this.callback = this_callback;
  }

  protected void fillItem(BaseAdapterHelper helper, RefuelAddressList item) {
    helper.setText(R.id.tv_arrive_time, item.getArrive_time());
    // The id travels as a tag so RefuelAddressItemClickListener can recover it from the row view
    // alone, without touching the data list.
    helper.setTag(R.id.tv_arrive_time, item.getId());
    helper.setText(R.id.tv_dock_address, item.getDock_address());
    helper.setTag(R.id.tv_dock_address, item.getAddress_coordinates());
    helper.setText(R.id.tv_stay_time, item.getStay_time());
  }

  @Override
  protected void convert(BaseAdapterHelper helper, Object defaultItem) {
    // The cast assumes every list element is a RefuelAddressList; any other type throws
    // ClassCastException here.
    fillItem(helper, (RefuelAddressList) defaultItem);
  }
}
