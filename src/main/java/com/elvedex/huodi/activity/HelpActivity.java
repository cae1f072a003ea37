/*
 * Shows a help page in a WebView under a toolbar with a back arrow. The toolbar title comes from
 * the "title" extra, or keeps the default when that extra is absent. The page is chosen in this
 * order: the "url" extra if present, then the article whose id is in the "id" extra, then the help
 * category index. The back key walks the WebView history first and closes the screen only when
 * there is nothing left to go back to.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.elvedex.huodi.R;

public class HelpActivity extends BaseActivity {
    private String articleId = "";
    protected WebView webView;
    private String title = "示例平台的帮助中心";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        String url = getIntent().getStringExtra("url");
        // getStringExtra returns null when the extra is absent, which replaces the "" default; a
        // null id later selects the help index page instead of an article.
        this.articleId = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("title") != null) {
            this.title = getIntent().getStringExtra("title");
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle(this.title);
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.webView = (WebView) findViewById(R.id.help_webview);
        // JavaScript has to be on before loadUrl so that scripts in the loaded help pages run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        if (url != null) {
            this.webView.loadUrl(url);
        } else {
            // Timestamp parameter keeps the page from being served from cache
            String ts = String.valueOf(System.currentTimeMillis());
            if (this.articleId != null) {
                // Example: id "12" loads the detail path ending "id/12.html", followed by the t
                // timestamp parameter.
                this.webView.loadUrl("http://www.portal.example/index.php?s=/Home/Article/detail/id/" + this.articleId + ".html&t=" + ts);
            } else {
                this.webView.loadUrl("http://www.portal.example/index.php?s=/Home/Article/index/category/help.html&t=" + ts);
            }
        }
        // The client is attached after the first loadUrl call has been issued.
        this.webView.setWebViewClient(new HelpWebViewClient(this));
    }

    // The back key walks back through the web history before closing the screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; every other key keeps the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
        // Returning true consumes the back press, so the default handling does not also close the
        // screen when the WebView has just gone back a page.
        return true;
    }
}
