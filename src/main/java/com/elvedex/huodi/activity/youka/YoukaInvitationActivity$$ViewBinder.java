package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

/**
 * Binds five fields of YoukaInvitationActivity, and the three buttons also get click listeners
 * that call onViewClicked. findRequiredView throws if an id is missing.
 */
public class YoukaInvitationActivity$$ViewBinder<T extends YoukaInvitationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    YoukaInvitationActivityUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each clickable view, so each must be fully handled before the next
    // lookup.
    View view;
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.imgShareQrcode = finder.<ImageView>castView(finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'"), R.id.img_share_qrcode, "field 'imgShareQrcode'");
    // The description names both the field and the method, so a missing-view error mentions both.
    view = finder.findRequiredView(source, R.id.btn_share_session, "field 'btnShareSession' and method 'onViewClicked'");
    target.btnShareSession = finder.<Button>castView(view, R.id.btn_share_session, "field 'btnShareSession'");
    // The unbinder keeps the view so it can still reach it after bind returns.
    unbinder.shareSessionView = view;
    view.setOnClickListener(new YoukaInvitationClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.btn_share_timeline, "field 'btnShareTimeline' and method 'onViewClicked'");
    target.btnShareTimeline = finder.<Button>castView(view, R.id.btn_share_timeline, "field 'btnShareTimeline'");
    unbinder.shareTimelineView = view;
    view.setOnClickListener(new YoukaInvitationClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_download_qrcode, "field 'btnDownloadQrcode' and method 'onViewClicked'");
    target.btnDownloadQrcode = finder.<Button>castView(view, R.id.btn_download_qrcode, "field 'btnDownloadQrcode'");
    unbinder.downloadQrcodeView = view;
    view.setOnClickListener(new YoukaInvitationClickListener3(this, target));
    return unbinder;
  }

  protected YoukaInvitationActivityUnbinder<T> createUnbinder(T target) {
    return new YoukaInvitationActivityUnbinder<T>(target);
  }
}
