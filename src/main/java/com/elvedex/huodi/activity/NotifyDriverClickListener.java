/*
 * Passes a click on to the detail activity's showRemindDriverDialog. MyOrderDetailCallback
 * attaches it to the bottom button only when the order state is "0".
 */
package com.elvedex.huodi.activity;

import android.view.View;

class NotifyDriverClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    NotifyDriverClickListener(MyOrderDetailCallback paramMyOrderDetailCallback) {
        this.parent = paramMyOrderDetailCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.parent.activity.showRemindDriverDialog();
    }
}
