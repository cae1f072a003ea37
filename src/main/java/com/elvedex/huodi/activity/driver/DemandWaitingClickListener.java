/*
 * Opens DriverGetDemandDetailActivity for a demand whose offer is waiting, with the demand id as
 * "demand_id" and request code 100. It starts the same screen as the "grab order" button, through
 * the adapter's callback and activity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.CarTypeItem;

class DemandWaitingClickListener implements View.OnClickListener {

    final DemandOrderAdapter parent;

    final CarTypeItem demand;

    DemandWaitingClickListener(DemandOrderAdapter parent, CarTypeItem demand) {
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
