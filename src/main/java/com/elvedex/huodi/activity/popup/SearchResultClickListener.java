/*
 * Handles a tap on a search-result row. It returns the row's hidden point, and its district plus
 * name as the chosen address, under result code 10010. It then records that address at the front
 * of a JSON array of recent addresses stored in preferences under common_address_local, and closes
 * the popup. The row's three TextViews are the ones that SearchTipsListener's adapter fills.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchTipsListener owner;

    SearchResultClickListener(SearchTipsListener searchTipsListener) {
        this.owner = searchTipsListener;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectPoint = ((TextView) view.findViewById(R.id.hideCheckPoint)).getText().toString();
        String district = ((TextView) view.findViewById(R.id.item_sec_district)).getText().toString();
        String address_name = ((TextView) view.findViewById(R.id.item_sec_name)).getText().toString();
        Intent intent = new Intent();
        intent.putExtra("checkMapPoint", selectPoint);
        intent.putExtra("checkMapAddress", district + address_name);
        // The result is set before the history update, so a JSON error there still returns the
        // selection; finish runs after the catch in either case.
        this.owner.owner.activity.setResult(10010, intent);
        try {
            JSONObject _map = new JSONObject();
            _map.put("checkMapPoint", selectPoint);
            _map.put("checkMapAddress", district + address_name);
            JSONArray commonAddress = null;
            boolean hasAddr = false;
            if (PreferencesUtil.getPrefString(this.owner.owner.activity.mContext, "common_address_local", "").toString().equals("")) {
                // With no stored history, the new array holds only this address.
                commonAddress = new JSONArray("[" + _map.toString() + "]");
            } else {
                int i;
                commonAddress = new JSONArray(PreferencesUtil.getPrefString(this.owner.owner.activity.mContext, "common_address_local", "").toString());
                for (i = 0; i < commonAddress.length(); i++) {
                    // Duplicates are matched only on the combined district-plus-name string, not
                    // on the point.
                    if (commonAddress.getJSONObject(i).getString("checkMapAddress").equals(district + address_name)) {
                        hasAddr = true;
                    }
                }
                // Keep the history short by dropping the oldest entry
                if (commonAddress.length() >= 10) {
                    commonAddress = Utils.jsonArrayRemove(commonAddress, commonAddress.length() - 1);
                }
                if (!hasAddr) {
                    // New address goes first, followed by the stored ones
                    JSONArray merged = new JSONArray();
                    merged.put(_map);
                    for (i = 0; i < commonAddress.length(); i++) {
                        merged.put(commonAddress.get(i));
                    }
                    commonAddress = merged;
                }
            }
            // Nothing is written when the address is already stored, so the saved list keeps its
            // current order.
            if (!hasAddr) {
                PreferencesUtil.setPrefString(this.owner.owner.activity.mContext, "common_address_local", commonAddress.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.owner.owner.activity.finish();
    }
}
