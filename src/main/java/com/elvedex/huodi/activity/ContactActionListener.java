/*
 * Reacts to taps and long presses on rows of the frequent-contact list. A tap only shows a short
 * notice that the feature is not open yet. A long press opens a warning dialog: its cancel button
 * closes it, and its confirm button hands the row's position and view to DeleteConfirmListener,
 * which sends the delete request.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.adapter.OnItemActionListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

class ContactActionListener implements OnItemActionListener {
    final ContactListCallback parent;

    ContactActionListener(ContactListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View v, int position) {
        Toast.makeText(this.parent.activity.mContext, "功能暂未开放！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemLongClick(View v, int position) {
        new SweetAlertDialog(this.parent.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("删除警告")
                .setContentText("确定要删除吗？此操作不可恢复！")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(true)
                .setCancelClickListener(new ContactDeleteCancelListener(this))
                .setConfirmClickListener(new DeleteConfirmListener(this, position, v))
                .show();
    }
}
