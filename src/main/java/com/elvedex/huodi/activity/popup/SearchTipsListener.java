/*
 * Turns input-tip results into the search list. Each tip with a POI id becomes a row of name,
 * district and point text. The list view gets a fresh SimpleAdapter and is resized to fit its
 * rows, and SearchResultClickListener is attached to handle a pick.
 */
package com.elvedex.huodi.activity.popup;

import android.widget.SimpleAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchTipsListener implements Inputtips.InputtipsListener {
    final SearchMapTextWatcher owner;

    SearchTipsListener(SearchMapTextWatcher searchMapTextWatcher) {
        this.owner = searchMapTextWatcher;
    }

    public void onGetInputtips(List<Tip> returnTips, int rCode) {
        List<Map<String, String>> listItem = new ArrayList();
        for (int i = 0; i < returnTips.size(); i++) {
            // Tips without a POI id cannot be placed on the map
            if (!((Tip) returnTips.get(i)).getPoiID().equals("")) {
                Map<String, String> map = new HashMap();
                map.put("title", ((Tip) returnTips.get(i)).getName());
                map.put("text", ((Tip) returnTips.get(i)).getDistrict());
                map.put("check_point", ((Tip) returnTips.get(i)).getPoint().toString());
                listItem.add(map);
            }
        }
        // The adapter is replaced on every callback, so the list shows only the latest tips. The
        // point string goes into a hidden view that is read back on click.
        this.owner.activity.listAdapter = new SimpleAdapter(this.owner.activity.mContext, listItem, R.layout.item_list_map_search, new String[]{"title", "text", "check_point"}, new int[]{R.id.item_sec_name, R.id.item_sec_district, R.id.hideCheckPoint});
        this.owner.activity.listView.setAdapter(this.owner.activity.listAdapter);
        Utils.setListViewHeightBasedOnChildren(this.owner.activity.listView);
        this.owner.activity.listView.setOnItemClickListener(new SearchResultClickListener(this));
    }
}
