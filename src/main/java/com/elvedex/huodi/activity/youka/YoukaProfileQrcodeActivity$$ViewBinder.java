/*
 * Butter Knife binder for the QR screen: it looks up the toolbar and the QR image by id, casts
 * them into the activity's fields and returns an unbinder, attaching no click listeners.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaProfileQrcodeActivity$$ViewBinder<T extends YoukaProfileQrcodeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups. A missing view throws from findRequiredView
        // and stops the bind.
        YoukaProfileQrcodeUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imgShareQrcode = finder.castView(finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'"), R.id.img_share_qrcode, "field 'imgShareQrcode'");
        return unbinder;
    }

    protected YoukaProfileQrcodeUnbinder<T> createUnbinder(T target) {
        return new YoukaProfileQrcodeUnbinder(target);
    }
}
