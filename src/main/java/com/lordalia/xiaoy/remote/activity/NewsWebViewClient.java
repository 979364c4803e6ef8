/*
 * Keeps link navigation inside the activity's WebView and turns JavaScript on at the start and
 * finish of each page. Once a page finishes, it attaches image click handling and makes a tap on
 * the header scroll the page back to the top.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordalia.xiaoy.remote.utils.Logger;

class NewsWebViewClient extends WebViewClient {

    final NewsDetailActivity activity;

    NewsWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 利用WebView将链接在当前页面中打开
        view.loadUrl(url);

        // Loading the URL in this view and returning true stops the system from handing the link
        // to another app.
        return true;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.log("onPageFinished", "onPageFinished");
        // JavaScript is switched on again before addImageClickListener runs on the finished page.
        view.getSettings().setJavaScriptEnabled(true);

        super.onPageFinished(view, url);
        Logger.log("onPageFinished", "onPageFinished");
        activity.addImageClickListener(view);
        // A new scroll-to-top listener is built on every page finish. It replaces the previous one
        // on the head layout and captures this page's WebView.
        activity.headLayout.setOnClickListener(new ScrollToTopClickListener(this, view));
    }


    @Override
    public void onReceivedError(WebView view,
                                WebResourceRequest request, WebResourceError error) {
        //加载失败
        super.onReceivedError(view, request, error);
    }
}
