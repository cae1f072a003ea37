/*
 * A click handler for driver rows in list screens that opens the phone dialer on the driver's
 * number. Each constructor takes the Context from its adapter's owning activity and the number
 * from the row's entity, and onClick builds a tel: URI from them.
 */
package com.elvedex.huodi.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvedex.huodi.db.entity.BiddingRecordEntity;
import com.elvedex.huodi.db.entity.MyDriverEntity;

/**
 * 列表行内拨打司机电话（报价记录、我的司机）
 */
class DriverCallClickListener implements View.OnClickListener {
    final Context context;
    final String telephone;

    DriverCallClickListener(BiddingRecordAdapter adapter, BiddingRecordEntity record) {
        // The row's account is used as the phone number.
        this.context = adapter.parent.biddingActivity.mContext;
        this.telephone = record.getUserAccount();
    }

    DriverCallClickListener(DriverListAdapter adapter, MyDriverEntity driver) {
        this.context = adapter.callback.activity.mContext;
        this.telephone = driver.getUserAccount();
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + telephone));
        context.startActivity(intent);
    }
}
