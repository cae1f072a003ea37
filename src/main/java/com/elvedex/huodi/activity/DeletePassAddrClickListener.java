/*
 * Removes one via-address from MainActivity and replans the route. The row's view, its holder in
 * passAddrRows and its coordinate in passCoordinates are removed at the same index. The later rows
 * are then renumbered so each holder's position and delete-button tag again match its list index.
 */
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
        int index = Integer.valueOf(v.findViewById(R.id.btnDelPassAddr).getTag().toString());
        for (int j = 0; j < host.activity.clonePassAddrBox.getChildCount(); j++) {
            View cpx = host.activity.clonePassAddrBox.getChildAt(j);
            Object tag = cpx.findViewById(R.id.btnDelPassAddr).getTag();
            // The tag is compared with an Integer, so this matches only because delete-button tags
            // are stored as Integer, as the renumbering loop below does.
            if (tag.equals(holder.position)) {
                host.activity.clonePassAddrBox.removeView(cpx);//删除途径地
                break;
            }
        }
        //删除id
        for (int i = 0; i < host.activity.passAddrRows.size(); i++) {
            if (i == holder.position) {
                // Equivalent to remove(holder.position) when that index is in range; an
                // out-of-range position removes nothing.
                host.activity.passAddrRows.remove(i);
                break;
            }
        }
        //删除坐标
        for (int i = 0; i < host.activity.passCoordinates.size(); i++) {
            if (i == holder.position) {
                host.activity.passCoordinates.remove(i);
                break;
            }
        }

        // The selected index and the positions of the rows after this one shift down one.
        if (host.activity.selectedIndex > -1) host.activity.selectedIndex = host.activity.selectedIndex - 1;
        // Runs after the removal, so index holder.position now holds the next row. For example,
        // with rows 0, 1 and 2, deleting 1 leaves two rows, and the old row 2 gets position 1 and
        // tag 1.
        for (int i = holder.position; i < host.activity.passAddrRows.size(); i++) {
            AddressItemHolder row = host.activity.passAddrRows.get(i);
            row.deleteButton.setTag(--row.position);
        }
        host.activity.planRoute();
    }
}
