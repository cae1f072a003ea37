/*
 * Runs when the grab confirmation is pressed: it closes the dialog first, then asks the detail
 * activity, reached through two callback links, to submit the offer.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GrabConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final GrabClickListener callback;

    GrabConfirmListener(GrabClickListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        this.callback.callback.activity.submitOffer();
    }
}
