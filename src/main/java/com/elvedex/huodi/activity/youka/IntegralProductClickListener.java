/*
 * Opens ShopDetailActivity for a tapped goods row, passing the goods id under the extra key "id".
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvedex.huodi.R;

/**
 * 商品点击
 */
class IntegralProductClickListener implements AdapterView.OnItemClickListener {

    final IntegralProductListCallback callback;

    IntegralProductClickListener(IntegralProductListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView view1 = (TextView) view.findViewById(R.id.item_tv_goods_name);
        // The id comes from the tag IntegralProductAdapter set on the name view, so the row layout
        // and that tag must stay in step.
        String id = view1.getTag().toString();
        Intent intent = new Intent(callback.activity.mContext, ShopDetailActivity.class);
        intent.putExtra("id",id);
        callback.activity.startActivity(intent);
    }
}
