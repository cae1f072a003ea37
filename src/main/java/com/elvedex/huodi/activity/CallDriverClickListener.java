/*
 * Opens the phone dialer with a tel: number. The number is either fixed at construction or, when
 * the listener is built from DriverInfoCallback, read from the clicked view's tag at click time.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打司机电话：订单详情传入司机账号，评价页从按钮的 tag 读取
 */
class CallDriverClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final String telephone;

    CallDriverClickListener(MyOrderDetailCallback parent, String telephone) {
        this.activity = parent.activity;
        this.telephone = telephone;
    }

    /**
     * Leaves telephone null, so onClick reads the number from v.getTag(); views given this
     * listener must carry a non-null tag.
     */
    CallDriverClickListener(DriverInfoCallback parent) {
        this.activity = parent.activity;
        this.telephone = null;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + (telephone != null ? telephone : v.getTag().toString())));
        activity.startActivity(intent);
    }
}
