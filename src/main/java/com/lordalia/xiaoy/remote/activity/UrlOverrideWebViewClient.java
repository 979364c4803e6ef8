/*
 * Keeps link navigation inside the web screen. Each URL the page navigates to is loaded into the
 * same WebView, and returning true tells the WebView that the load was handled here.
 */
package com.lordalia.xiaoy.remote.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
  final HomePageWebViewActivity activity;

  UrlOverrideWebViewClient(HomePageWebViewActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    //使用WebView加载显示url
    view.loadUrl(url);
    //返回true
    return true;
  }
}
