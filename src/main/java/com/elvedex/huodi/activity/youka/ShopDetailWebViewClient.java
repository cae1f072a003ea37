/*
 * Keeps link clicks inside the shop detail WebView and has the activity rescale its intro images
 * after each page load.
 */
package com.elvedex.huodi.activity.youka;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShopDetailWebViewClient extends WebViewClient {
    final ShopDetailActivity activity;

    ShopDetailWebViewClient(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL in this same view keeps navigation here instead of
        // handing the link to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.scaleIntroImages();
    }
}
