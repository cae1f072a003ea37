/*
 * Confirms the picked map point. It returns the point, the address and the region as the activity
 * result with code 10010. It then keeps a most-recent-first list of up to 10 addresses as a JSON
 * array in the common_address_local preference, and closes the activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MapConfirmClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapConfirmClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String latLng = activity.txtCheckMapPoint.getText().toString();
        String checkMapAddress = activity.txtCheckMapAddress.getText().toString();
        // The region is carried in the address field's hint, which TipItemClickListener sets.
        String checkMapRegion = activity.txtCheckMapAddress.getHint().toString();
        Intent intent = new Intent();
        intent.putExtra("checkMapPoint", latLng);
        intent.putExtra("checkMapAddress", "" + checkMapAddress);
        intent.putExtra("checkMapRegion", checkMapRegion);
        // Set before finish() so the caller receives it when the activity closes.
        activity.setResult(10010, intent);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("checkMapPoint", latLng);
            jsonObject.put("checkMapAddress", checkMapAddress);
            JSONArray newArray = null;
            JSONArray jsonArray;
            boolean found = false;
            if (!PreferencesUtil.getPrefString(activity.mContext, "common_address_local", "").toString().equals("")) {
                jsonArray = new JSONArray(PreferencesUtil.getPrefString(activity.mContext, "common_address_local", "").toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Duplicates are detected by address text only, so the same address at a
                    // different point counts as already stored.
                    if (jsonArray.getJSONObject(i).getString("checkMapAddress").equals(checkMapAddress)) {
                        found = true;
                    }
                }
                // Trims the oldest entry before the new one is prepended. For example, 10 stored
                // entries plus a new address become 9 and then 10 again.
                if (jsonArray.length() >= 10) {
                    jsonArray = Utils.jsonArrayRemove(jsonArray, jsonArray.length() - 1);
                }
                if (!found) {
                    // newest address first, followed by the stored ones
                    newArray = new JSONArray();
                    newArray.put(jsonObject);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        newArray.put(jsonArray.get(i));
                    }
                }
            } else {
                // With nothing stored yet, the list starts with just this entry.
                newArray = new JSONArray("[" + jsonObject.toString() + "]");
            }
            // When the address is already stored, nothing is written, so the trim above is not
            // saved either.
            if (!found)
                PreferencesUtil.setPrefString(activity.mContext, "common_address_local", newArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when the JSON handling fails, so the picker always closes after confirming.
        activity.finish();
    }
}
