/*
 * Opens the order detail screen when a row is tapped. It reads the order JSON that
 * FaHuoOrderAdapter stored in the row's route view tag and passes it to FaHuoOrderDetailActivity
 * as the "OrderInfo" extra.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final FaHuoOrderCallback listActivity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Requires the row layout to contain txtFaHuoLine with its tag already set by
        // bindOrderItem.
        TextView textView = (TextView) view.findViewById(R.id.txtFaHuoLine);
        Intent intent = new Intent(listActivity.activity.mContext, FaHuoOrderDetailActivity.class);
        intent.putExtra("OrderInfo", textView.getTag().toString());
        listActivity.activity.startActivity(intent);
    }

    OrderItemClickListener(FaHuoOrderCallback listActivity) {
        this.listActivity=listActivity;
    }
}
