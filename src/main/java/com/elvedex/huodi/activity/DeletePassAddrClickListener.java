package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.R;

//删除途经地
class DeletePassAddrClickListener implements View.OnClickListener {
    final AddressItemHolder holder;
    final AddPassCityClickListener host;

    DeletePassAddrClickListener(AddPassCityClickListener host, AddressItemHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Throws if the delete button has no tag or the tag is not numeric; the parsed value is
        // not used below.
        int index = Integer.valueOf(v.findViewById(R.id.btnDelPassAddr).getTag().toString());
        for (int j = 0; j < host.activity.clonePassAddrBox.getChildCount(); j++) {
            View cpx = host.activity.clonePassAddrBox.getChildAt(j);
            Object tag = cpx.findViewById(R.id.btnDelPassAddr).getTag();
            // Compares the stored tag object against the boxed int position, so it only matches
            // when the tag was stored as an Integer.
            if (tag.equals(holder.position)) {
                host.activity.clonePassAddrBox.removeView(cpx);//删除途径地
                break;
            }
        }
        //删除id
        for (int i = 0; i < host.activity.passAddrRows.size(); i++) {
            // Removes the entry at editingIndex, not at this holder's position; nothing happens
            // when editingIndex is out of range.
            if (i == host.activity.editingIndex) {
                host.activity.passAddrRows.remove(i);
                break;
            }
        }
        //删除坐标
        for (int i = 0; i < host.activity.passCoordinates.size(); i++) {
            if (i == host.activity.editingIndex) {
                host.activity.passCoordinates.remove(i);
                break;
            }
        }

        // Both indices shift down one after a removal but never below -1.
        if (host.activity.selectedIndex > -1) host.activity.selectedIndex = host.activity.selectedIndex - 1;
        if (holder.position > -1) holder.position = holder.position - 1;
        // Route is recomputed after the row, its id and its coordinate are gone.
        host.activity.planRoute();
    }
}
