/*
 * Turns each edit of the map search field into an AMap input-tips request for the local city.
 * Results go asynchronously to a new TipsResultListener, which fills the suggestion list. Clearing
 * the field removes the list's adapter.
 */
package com.elvedex.huodi.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;

class SearchTextWatcher implements TextWatcher {
    final MapActivity activity;

    SearchTextWatcher(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // The keyword is kept on the activity and is rewritten on every edit, so a new request is
        // issued per change.
        activity.keyword = activity.etSearchAddress.getText().toString();
        if (!activity.keyword.equals("")) {
            activity.scrollViewListSearch.setVisibility(View.VISIBLE);
            InputtipsQuery inputquery = new InputtipsQuery(activity.keyword, activity.localCity);
            // Only the exact string "1" limits tips to the local city; any other value searches
            // without that limit.
            if (activity.setCityLimit.equals("1")) {
                inputquery.setCityLimit(true);//限制在当前城市
            } else {
                inputquery.setCityLimit(false);
            }
            Inputtips inputTips = new Inputtips(activity.mContext, inputquery);
            inputTips.setInputtipsListener(new TipsResultListener(this));
            inputTips.requestInputtipsAsyn();
        } else {
            // Dropping the adapter empties the suggestions, but the scroll view's visibility is
            // left as it was.
            activity.listView.setAdapter(null);
        }
    }
}
