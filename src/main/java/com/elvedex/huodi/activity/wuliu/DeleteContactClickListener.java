/*
 * Delete button on a contact row: it opens a warning dialog with cancel and confirm buttons, and
 * the deletion waits for DeleteConfirmListener.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import cn.pedant.SweetAlert.SweetAlertDialog;

class DeleteContactClickListener implements View.OnClickListener {
    final CommonContactAdapter adapter;
    final StringFieldBean contact;

    /**
     * contact is the bean of this row, captured per row when CommonContactAdapter binds it.
     */
    DeleteContactClickListener(CommonContactAdapter adapter, StringFieldBean contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    public void onClick(View view) {
        (new SweetAlertDialog(this.adapter.parent.activity.mContext, SweetAlertDialog.WARNING_TYPE)).setCancelText("取消").setTitleText("确定要删除？").showCancelButton(true).setConfirmClickListener(new DeleteConfirmListener(this)).show();
    }
}
