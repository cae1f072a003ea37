/*
 * Binds a WalletRecord to a row of the paged record list, with the same rules as the wallet
 * summary rows. Types 3, 4, 5, 6 and 8 show a "+" amount in blue, other types show "-" in grey,
 * and the state label appears only for state "0".
 */
package com.elvedex.huodi.activity;

import android.content.Context;
import android.graphics.Color;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.WalletRecord;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class WalletRecordPagedAdapter extends QuickAdapter {
    /**
     * Holds the callback that created this adapter; it is not read in the binding code.
     */
    final WalletRecordCallback callback;

    WalletRecordPagedAdapter(WalletRecordCallback callback, Context context, int layoutResId, List<WalletRecord> data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    protected void fillItem(BaseAdapterHelper helper, WalletRecord walletRecord) {
        helper.setText(R.id.item_tv_remark, walletRecord.getRemark());
        // The operation time string is passed to StringUtils.TimeStamp2Date with the pattern
        // yyyy-MM-dd HH:mm.
        helper.setText(R.id.item_tv_operation_time2, StringUtils.TimeStamp2Date(walletRecord.getOperationTime(), "yyyy-MM-dd HH:mm"));

        // The sign is picked from type alone, whatever the amount's own value. Example: type "8"
        // gets "+" and #069ce9, while type "2" gets "-" and #585858. A null type throws on equals.
        if (walletRecord.getType().equals("3") || walletRecord.getType().equals("4") || walletRecord.getType().equals("5") || walletRecord.getType().equals("6") || walletRecord.getType().equals("8")) {
            helper.setText(R.id.item_tv_operation_amount, "+" + StringUtils.toDecimal(walletRecord.getAmount(), "#0.00"));
            helper.setTextColor(R.id.item_tv_operation_amount, Color.parseColor("#069ce9"));
        } else {
            helper.setText(R.id.item_tv_operation_amount, "-" + StringUtils.toDecimal(walletRecord.getAmount(), "#0.00"));
            helper.setTextColor(R.id.item_tv_operation_amount, Color.parseColor("#585858"));
        }
        // The label shows only when operation state equals "0"; a null state throws.
        helper.setVisible(R.id.item_tv_operation_state, walletRecord.getOperationState().equals("0"));

    }


    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast is unchecked, so the records list must hold only WalletRecord objects.
        fillItem(helper, (WalletRecord) item);
    }
}
