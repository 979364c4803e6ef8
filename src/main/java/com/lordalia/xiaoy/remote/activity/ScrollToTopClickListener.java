package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.webkit.WebView;

/**
 * Scrolls the captured WebView to its top-left corner when the news head layout is clicked. The
 * WebView is the one passed in when the page finished loading.
 */
class ScrollToTopClickListener implements View.OnClickListener {

    final NewsWebViewClient parent;

    final WebView webView;

    ScrollToTopClickListener(NewsWebViewClient parent, WebView webView) {
        this.parent = parent;
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {

        webView.scrollTo(0, 0);

    }
}
