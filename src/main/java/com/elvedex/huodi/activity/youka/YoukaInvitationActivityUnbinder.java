/*
 * Clears what was bound to a YoukaInvitationActivity: the toolbar, the QR image and three buttons,
 * whose click listeners are detached first. unbind works only once per instance.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaInvitationActivityUnbinder<T extends YoukaInvitationActivity> implements Unbinder {
  private T target;

  View downloadQrcodeView;

  View shareSessionView;

  View shareTimelineView;

  protected YoukaInvitationActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // target is nulled below, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.toolbar = null;
    target.imgShareQrcode = null;
    // The three View fields must be assigned before unbind, because these calls do not check for
    // null.
    shareSessionView.setOnClickListener(null);
    target.btnShareSession = null;
    shareTimelineView.setOnClickListener(null);
    target.btnShareTimeline = null;
    downloadQrcodeView.setOnClickListener(null);
    target.btnDownloadQrcode = null;
  }
}
