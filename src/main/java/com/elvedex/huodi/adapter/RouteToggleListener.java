/*
 * Toggles which demand row has its route list expanded by writing the adapter's selectedPosition
 * and redrawing the list, and swaps the clicked button's arrow drawable.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

import com.elvedex.huodi.R;

class RouteToggleListener implements View.OnClickListener {

    final DemandAdapter adapter;

    final int position;

    RouteToggleListener(DemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 更新选中的 position，如果点击的是前选中的 position 则取消选中
        if(adapter.selectedPosition == position){
            // For example, with row 4 expanded, clicking row 4 gives -1 and nothing stays
            // expanded; clicking row 6 instead moves the expansion to row 6.
            adapter.selectedPosition = -1;
            v.setBackgroundResource(R.drawable.arrow_dropdown1);
        } else {
            adapter.selectedPosition = position;
            v.setBackgroundResource(R.drawable.arrow_dropdown2);
        }
        // 通知数据变化
        adapter.notifyDataSetChanged();
    }
}
