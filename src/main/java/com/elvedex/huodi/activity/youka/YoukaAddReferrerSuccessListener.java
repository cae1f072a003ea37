/*
 * Closes YoukaAddReferrerActivity when the success dialog is confirmed, reporting result code
 * 10010 to its caller.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 推荐人添加成功的确定点击监听器
 */
class YoukaAddReferrerSuccessListener implements SweetAlertDialog.OnSweetClickListener {

    final YoukaAddReferrerCallback callback;

    YoukaAddReferrerSuccessListener(YoukaAddReferrerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The result is set before finish so the calling activity receives it.
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
