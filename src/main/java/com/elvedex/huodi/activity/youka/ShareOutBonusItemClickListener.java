/*
 * Row click listener that the bonus response callback attaches to the list after each successful
 * page load, keeping that callback as its owner.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.AdapterView;

class ShareOutBonusItemClickListener implements AdapterView.OnItemClickListener{

    final ShareOutBonusResponseCallback owner;

    ShareOutBonusItemClickListener(ShareOutBonusResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
