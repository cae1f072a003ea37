/*
 * Adapter for oil-card wallet records; convert delegates to bindRecord, which sets the title,
 * signed amount, remark and minute-precision time of each row.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCardWalletRecord;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class OilCardRecordAdapter extends QuickAdapter<OilCardWalletRecord> {
    final OilCardWalletRecordsCallback walletCallback;

    OilCardRecordAdapter(OilCardWalletRecordsCallback walletCallback, Context context, int layoutResId, List<OilCardWalletRecord> data) {
        super(context, layoutResId, data);
        this.walletCallback = walletCallback;
    }

    protected void bindRecord(BaseAdapterHelper helper, OilCardWalletRecord oilWalletRecord) {
        helper.setText(R.id.item_tv_real_name_phone, oilWalletRecord.getTitle());
        // Type "3" is shown as an incoming amount with "+", and every other type with "-". For an
        // amount of "50", type "3" shows "+50" and type "1" shows "-50".
        helper.setText(R.id.item_tv_price, (oilWalletRecord.getType().equals("3") ? "+" : "-") + oilWalletRecord.getAmount());
        helper.setText(R.id.item_tv_price_detail, oilWalletRecord.getRemark());
        helper.setText(R.id.item_tv_time, StringUtils.TimeStamp2Date(oilWalletRecord.getOperation_time(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OilCardWalletRecord item) {
        bindRecord(helper, item);
    }
}
