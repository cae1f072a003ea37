/*
 * Click handler on the search-map popup that only shows a short toast saying the feature is not
 * yet open; nothing else happens.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;
import android.widget.Toast;

class FeatureUnavailableClickListener implements View.OnClickListener {
    final PopupSearchMapActivity activity;

    FeatureUnavailableClickListener(PopupSearchMapActivity popupSearchMapActivity) {
        this.activity = popupSearchMapActivity;
    }

    public void onClick(View v) {
        Toast.makeText(this.activity.mContext, "此功能暂未开放！", Toast.LENGTH_SHORT).show();
    }
}
