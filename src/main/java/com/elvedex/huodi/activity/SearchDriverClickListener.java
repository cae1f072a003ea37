/*
 * Starts a fresh driver search from the search box, routing the keyword into either the mobile
 * filter or the name filter on FindDriverActivity.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.utils.StringUtils;

class SearchDriverClickListener implements View.OnClickListener {

    final FindDriverActivity activity;

    SearchDriverClickListener(FindDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String keyword = this.activity.searchEdit.getText().toString();
        // Both filters are cleared first so that at most one is set. An empty box or the text
        // "null" leaves both cleared without reloading the list.
        this.activity.mobileKeyword = "";
        this.activity.nameKeyword = "";
        if (!keyword.equals("") && !keyword.equals("null")) {
            if (StringUtils.isMobileNO(keyword)) {
                this.activity.mobileKeyword = keyword;
            } else {
                this.activity.nameKeyword = keyword;
            }
            this.activity.drivers.clear();
            this.activity.pageIndex = 1;
            this.activity.loadDrivers(this.activity.pageIndex, true);
        }
    }
}
