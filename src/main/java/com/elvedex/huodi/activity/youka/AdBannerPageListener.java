/*
 * Page callback for the ad banner; it keeps the owning AdBannerCallback and does nothing with the
 * reported position.
 */
package com.elvedex.huodi.activity.youka;

class AdBannerPageListener implements com.youth.banner.a.b {

    final AdBannerCallback callback;

    AdBannerPageListener(AdBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(int position) {
    }
}
