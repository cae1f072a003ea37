/*
 * Opens DriverGetDemandDetailActivity for one demand, passing its id as the "demand_id" extra, and
 * starts it for a result with request code 100 through the main activity, reached via the adapter
 * and its callback.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.CarTypeItem;

class DemandDetailClickListener implements View.OnClickListener {

    final DemandOrderAdapter parent;

    final CarTypeItem demand;

    DemandDetailClickListener(DemandOrderAdapter parent, CarTypeItem demand) {
        this.parent = parent;
        this.demand = demand;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("demand_id", this.demand.getId());
        intent.setClass(this.parent.parent.activity.mContext, DriverGetDemandDetailActivity.class);
        this.parent.parent.activity.startActivityForResult(intent, 100);
    }
}
