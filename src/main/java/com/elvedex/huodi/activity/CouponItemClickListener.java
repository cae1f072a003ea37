/*
 * Handles a tap on a coupon row, which only happens in pay mode. It reads the id, the displayed
 * amount and the availability tag back from the row's views, then either returns them to the
 * caller and closes the screen or shows a toast.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponListCallback parent;

    CouponItemClickListener(CouponListCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String available = ((TextView) view.findViewById(R.id.item_tv_id)).getTag().toString();
        String couponId = ((TextView) view.findViewById(R.id.item_tv_id)).getText().toString();
        String couponPrice = ((TextView) view.findViewById(R.id.item_tv_amount)).getText().toString();
        // Only a tag of "1" counts as usable; "0" or any other value falls through to the toast,
        // and result code 10011 carries couponId and couponPrice.
        if (available.equals("1")) {
            Intent data = new Intent();
            data.putExtra("couponId", couponId);
            data.putExtra("couponPrice", couponPrice);
            this.parent.activity.setResult(10011, data);
            this.parent.activity.finish();
            return;
        }
        Toast.makeText(this.parent.activity.mContext, "此优惠券不能使用！", Toast.LENGTH_SHORT).show();
    }
}
