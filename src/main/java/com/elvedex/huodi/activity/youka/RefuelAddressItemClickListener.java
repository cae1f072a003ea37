/*
 * Opens YoukaCarStationActivity for a tapped refuel-stop row. It passes the row's coordinates and
 * id, read back from the tags RefuelAddressAdapter set, plus every station coordinate gathered by
 * YoukaMainInfoCallback.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class RefuelAddressItemClickListener implements AdapterView.OnItemClickListener {
  final YoukaMainInfoCallback callback;

  RefuelAddressItemClickListener(YoukaMainInfoCallback this_callback) {
    this.callback = this_callback;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(callback.activity.mContext, YoukaCarStationActivity.class);
    // Values come from the clicked row's own tags rather than from position, so they always match
    // what that row displays.
    intent.putExtra("check_coordinates", ((TextView) view.findViewById(R.id.tv_dock_address)).getTag().toString());
    intent.putExtra("first_refuel_address_id", ((TextView) view.findViewById(R.id.tv_arrive_time)).getTag().toString());
    intent.putStringArrayListExtra("stations", callback.activity.stationIds);
    callback.activity.startActivity(intent);
  }
}
