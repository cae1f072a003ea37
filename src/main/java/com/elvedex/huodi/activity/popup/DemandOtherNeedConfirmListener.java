/*
 * Confirms the other-services popup: turns the activity's selected services into one string,
 * returns it under result code 10012 and closes the activity.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class DemandOtherNeedConfirmListener implements View.OnClickListener {
    final PopupDemandOtherNeedActivity activity;

    DemandOtherNeedConfirmListener(PopupDemandOtherNeedActivity popupDemandOtherNeedActivity) {
        activity = popupDemandOtherNeedActivity;
    }

    @Override
    public void onClick(View v) {
        //格式化其他服务的列表
        String othersService = activity.selectedServices.toString().replace("[","").replace("]","");

        Intent i = new Intent();
        i.putExtra("checkLabelName", othersService );
        activity.setResult(10012, i);
        activity.finish();
    }
}
