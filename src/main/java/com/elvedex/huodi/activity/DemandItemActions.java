/*
 * Carries out the four per-row actions of the demand list, each looking up the demand by position
 * in the activity's shared demands list. Cancel asks for confirmation before any request is sent.
 * View offers opens the bidding record screen with the demand id and total price. Edit brings
 * MainActivity forward with the demand id. Contact opens the dialer with a fixed number and
 * finishes the activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvedex.huodi.adapter.DemandActionListener;
import com.elvedex.huodi.db.entity.Demand;
import cn.pedant.SweetAlert.SweetAlertDialog;

class DemandItemActions
    implements DemandActionListener
{
    final DemandListCallback parent;
    DemandItemActions(DemandListCallback demandListCallback)
    {
        this.parent = demandListCallback;
    }

    @Override
    public void onCancel(View view, int position)
    {
        (new SweetAlertDialog(parent.demandActivity.mContext, SweetAlertDialog.WARNING_TYPE)).setTitleText("\u64CD\u4F5C\u63D0\u793A").setContentText("\u786E\u5B9A\u8981\u53D6\u6D88\u5417\uFF1F\u6B64\u64CD\u4F5C\u4E0D\u53EF\u6062\u590D\uFF01").setConfirmText("\u786E\u5B9A").setCancelText("\u53D6\u6D88").showCancelButton(true).setCancelClickListener(new CancelDialogListener(this)).setConfirmClickListener(new CancelDemandConfirmListener(this, position)).show();
    }

    @Override
    public void onViewOffers(View view, int position)
    {
        Intent intent = new Intent();
        Demand demand = (Demand)parent.demandActivity.demands.get(position);
        intent.putExtra("demand_id", demand.getId());
        // The pay price is the float sum of price, insurance price and tip. For example, "100" +
        // "10" + "5.5" gives "115.5". A non-numeric field throws NumberFormatException.
        intent.putExtra("pay_price", String.valueOf(Float.valueOf(demand.getPrice()) + Float.valueOf(demand.getInsurancePrice()) + Float.valueOf(demand.getTip())));
        intent.setClass(parent.demandActivity.mContext, MyDemandBiddingRecordActivity.class);
        parent.demandActivity.startActivity(intent);
    }

    @Override
    public void onEdit(View view, int position)
    {
        Intent intent = new Intent();
        // 发货首页按需求重新填写（MainActivity.onNewIntent 读取 demand_id）
        intent.putExtra("demand_id", ((Demand)parent.demandActivity.demands.get(position)).getId());
        // With these two flags, an existing MainActivity at the top of the task gets this intent
        // through onNewIntent instead of a second copy starting, and any screens above an existing
        // copy are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(parent.demandActivity.mContext, MainActivity.class);
        parent.demandActivity.startActivity(intent);
    }

    @Override
    public void onContact(View view, int position)
    {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:4000000000"));
        parent.demandActivity.startActivity(intent);
        parent.demandActivity.finish();
    }
}
