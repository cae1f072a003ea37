/*
 * Confirms the WeChat unbind by dismissing the dialog and then asking the activity to unbind type
 * "2". UnbindResultCallback handles this as WeChat because it is not "1".
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class WeChatUnbindConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final WeChatBindClickListener parent;

    WeChatUnbindConfirmListener(WeChatBindClickListener weChatBindClickListener) {
        this.parent = weChatBindClickListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        parent.activity.unbind("2");
    }
}
