/*
 * Removes one stop row. Its index is read from the delete button's tag_1, the view is removed, and
 * the later rows' tags are renumbered. The same index is then removed from passAddrRows and from
 * each per-stop list that has entries, and finally the activity is asked to plan the route again.
 * selectedIndex and the shared holder's position are each decremented only while above -1.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.R;

//途径地删除回调
class PassDeleteClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    PassDeleteClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row's current index; for example, deleting the second of three rows gives
        // 1.
        callback.activity.editingIndex = Integer.valueOf(v.findViewById(R.id.btnDelPassAddr).getTag(R.id.tag_1).toString());
        callback.activity.clonePassAddrBox.removeViewAt(callback.activity.editingIndex);
        // Rows after the removed one move up by one, so their views are tagged again.
        for (int i = callback.activity.editingIndex; i < callback.activity.clonePassAddrBox.getChildCount(); i++) {
            // After removing index 1 of three rows, the former row 2 becomes child 1 and is tagged
            // 1.
            View row = callback.activity.clonePassAddrBox.getChildAt(i);
            row.findViewById(R.id.btnStartToMap2).setTag(R.id.tag_1, i);
            row.findViewById(R.id.layout_select_pass_consignee).setTag(R.id.tag_1, i);
            row.findViewById(R.id.btnDelPassAddr).setTag(R.id.tag_1, i);
        }
        // This check keeps selectedIndex at -1 or above.
        if (callback.activity.selectedIndex > -1) {
            callback.activity.selectedIndex--;
        }
        callback.activity.passAddrRows.remove(callback.activity.editingIndex);
        // Each list is trimmed at the same index only when it has entries, so lists that were
        // never filled are skipped.
        if (callback.activity.otherItems.size() > 0) {
            callback.activity.otherItems.remove(callback.activity.editingIndex);
        }
        if (callback.activity.passMapAddresses.size() > 0) {
            callback.activity.passMapAddresses.remove(callback.activity.editingIndex);
        }
        if (callback.activity.passCoordinates.size() > 0) {
            callback.activity.passCoordinates.remove(callback.activity.editingIndex);
        }
        if (callback.activity.passConsignees.size() > 0) {
            callback.activity.passConsignees.remove(callback.activity.editingIndex);
        }
        if (callback.activity.passConsigneePhones.size() > 0) {
            callback.activity.passConsigneePhones.remove(callback.activity.editingIndex);
        }
        if (callback.activity.holder.position > -1) {
            callback.activity.holder.position--;
        }
        // The route is planned again without the removed stop.
        callback.activity.planRoute();
    }
}
