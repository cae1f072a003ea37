/*
 * Receives AMap input tips and shows them in the map search list. Tips with an empty POI id are
 * dropped. Each kept tip becomes a row holding its name, district and point text, and row clicks
 * go to a TipItemClickListener.
 */
package com.elvedex.huodi.activity;

import android.widget.SimpleAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TipsResultListener implements InputtipsListener {
    final SearchTextWatcher owner;

    TipsResultListener(SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onGetInputtips(List<Tip> rows, int rCode) {
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < rows.size(); i++) {
            // getPoiID() is compared with equals, so a tip whose POI id is null would throw here.
            if (!rows.get(i).getPoiID().equals("")) {
                Map<String, String> listItem = new HashMap<String, String>();
                listItem.put("title", rows.get(i).getName());
                listItem.put("text", rows.get(i).getDistrict());
                // The point's text goes into a hidden view, and TipItemClickListener later splits
                // it on the comma into latitude and longitude.
                listItem.put("check_point", rows.get(i).getPoint().toString());
                dataList.add(listItem);
            }
        }
        owner.activity.listAdapter = new SimpleAdapter(owner.activity.mContext, dataList, R.layout.item_list_map_search,
                new String[]{"title", "text", "check_point"},
                new int[]{R.id.item_sec_name, R.id.item_sec_district, R.id.hideCheckPoint});
        owner.activity.listView.setAdapter(owner.activity.listAdapter);
        // Called after setAdapter so it works on the new rows.
        Utils.setListViewHeightBasedOnChildren(owner.activity.listView);
        owner.activity.listView.setOnItemClickListener(new TipItemClickListener(this));
    }
}
