/*
 * Runs an address-tip search each time the search text changes. It clears the list, stores the
 * keyword on the activity, and for a non-empty keyword starts an asynchronous AMap input-tips
 * query for activity.localCity, with SearchTipsListener receiving the results. An empty keyword
 * calls activity.initData() instead.
 */
package com.elvedex.huodi.activity.popup;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;

class SearchMapTextWatcher implements TextWatcher {

    final PopupSearchMapActivity activity;

    SearchMapTextWatcher(PopupSearchMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Clearing the adapter before each query keeps old tips off the list while the new request
        // is pending.
        activity.listView.setAdapter(null);
        //string类型输入地址
        activity.keyword = activity.editText.getText().toString();
        if (!activity.keyword.equals("")) {
            //存储输入地址
            InputtipsQuery inputQuery = new InputtipsQuery(
                    activity.keyword, activity.localCity);
            inputQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(activity.mContext, inputQuery);
            inputTips
                    .setInputtipsListener(new SearchTipsListener(SearchMapTextWatcher.this));
            inputTips.requestInputtipsAsyn();
        } else {
            activity.initData();
        }
    }
}
