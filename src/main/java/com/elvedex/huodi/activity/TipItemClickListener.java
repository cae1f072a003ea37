/*
 * Applies a clicked search suggestion to the map picker. It reads the name, district and hidden
 * "lat,lng" text from the clicked row and hides the suggestion list. It fills the point and
 * address fields, then moves the camera to that coordinate.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.elvedex.huodi.R;

class TipItemClickListener implements AdapterView.OnItemClickListener {
    final TipsResultListener owner;

    TipItemClickListener(TipsResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int i, long l) {
        // Values are read back from the row's TextViews, which TipsResultListener filled through
        // its SimpleAdapter, not from the tip objects.
        String ItemTitle1 = ((TextView) view.findViewById(R.id.item_sec_name)).getText().toString();
        String ItemTitle2 = ((TextView) view.findViewById(R.id.item_sec_district)).getText().toString();
        String ItemTitle3 = ((TextView) view.findViewById(R.id.hideCheckPoint)).getText().toString();
        owner.owner.activity.scrollViewListSearch.setVisibility(View.GONE);
        owner.owner.activity.listView.setAdapter(null);
        owner.owner.activity.txtCheckMapPoint.setText(ItemTitle3);
        // The address shows the district before the place name.
        owner.owner.activity.txtCheckMapAddress.setText(ItemTitle2 + ItemTitle1);
        // Drops the first 6 characters of the district; a shorter district gives an empty hint.
        owner.owner.activity.txtCheckMapAddress.setHint(ItemTitle2.substring(Math.min(6, ItemTitle2.length())));
        Log.d(owner.owner.activity.TAG, ItemTitle3);

        // The text must be "lat,lng" with latitude first; a string without a comma makes temp[1]
        // throw, and a non-number makes Double.valueOf throw.
        String[] temp = ItemTitle3.split(",");
        owner.owner.activity.aMap.moveCamera(
                CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(temp[0]), Double.valueOf(temp[1]))));
    }
}
