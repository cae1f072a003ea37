/*
 * Keeps link navigation inside the help WebView and ties the activity's loading dialog to page
 * loads. The dialog is shown when a page starts and dismissed when it finishes.
 */
package com.elvedex.huodi.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {

    HelpActivity activity;

    HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true makes this WebView handle the link itself rather
        // than handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        (activity.loading).dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        (activity.loading).show("加载中…");
    }

}
