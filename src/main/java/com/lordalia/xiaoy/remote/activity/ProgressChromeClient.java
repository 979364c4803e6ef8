/*
 * Drives the web screen's progress bar from the page load progress. At 100 the bar is hidden.
 * Below 100 the bar is made visible if it was hidden and its value is set, so 40 shows 40.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
  final HomePageWebViewActivity activity;

  ProgressChromeClient(HomePageWebViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (newProgress == 100) {
      activity.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
    } else {
      // Checking for GONE first makes the bar appear again when a new page starts loading after an
      // earlier page reached 100.
      if (activity.progressBar.getVisibility() == View.GONE) {
        activity.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
      }
      activity.progressBar.setProgress(newProgress);//设置进度值
    }
  }
}
