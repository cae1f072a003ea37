/*
 * Opens DemandSystemPriceDetailActivity for the current demand with demand_id and user_id as
 * extras. It uses startActivity because no result is expected back.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

/***点击跳转到系统运费详情***/
class DemandPriceDetailClickListener implements View.OnClickListener {
    DemandDetailActivity activity;

    DemandPriceDetailClickListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("demand_id", activity.demandId);
        intent.putExtra("user_id", activity.UserId);
        intent.setClass(activity.mContext, DemandSystemPriceDetailActivity.class);
        activity.startActivity(intent);
    }
}
