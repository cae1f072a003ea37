/*
 * Returns a tapped search result to the caller. It reads the row's address name and its hidden
 * point text and puts them in the intent as checkMapAddress and checkMapPoint. It then sets result
 * code 10010 and finishes the popup.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class SearchMapItemClickListener implements AdapterView.OnItemClickListener {

    final PopupSearchMapActivity activity;

    SearchMapItemClickListener(PopupSearchMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        String secname = ((TextView) view.findViewById(R.id.item_sec_name))
                .getText().toString();
        // The point is read from a hidden TextView in the row, so it is passed on as a text
        // string, not as numbers.
        String checkPoint = ((TextView) view.findViewById(R.id.hideCheckPoint))
                .getText().toString();
        Intent intent = new Intent();
        intent.putExtra("checkMapPoint", checkPoint);
        intent.putExtra("checkMapAddress", secname);

        activity.setResult(10010, intent);
        activity.finish();
    }
}
