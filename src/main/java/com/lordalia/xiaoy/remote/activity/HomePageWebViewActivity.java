/*
 * Shows the page named by the "linkUrl" intent extra in a WebView, with a back button that closes
 * the screen and a chrome client that reports load progress. initViews must run first, because the
 * loading step uses the webView it looks up.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;

public class HomePageWebViewActivity extends BaseActivity {
    private ImageView backButton;
    private WebView webView;
    private TextView titleView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_webview);
        initViews();
        unregisterLoginReceiver();
    }
    private void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        backButton= (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new FinishClickListener(this));
        titleView= (TextView) findViewById(R.id.webView_title);
        progressBar= (ProgressBar) findViewById(R.id.loading_progress);
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    private void unregisterLoginReceiver() {
        String openPageUrl=getIntent().getStringExtra("linkUrl");
        // Without a "linkUrl" extra nothing loads and none of the settings below are applied,
        // leaving an empty view.
        if(openPageUrl!=null) {
            webView.loadUrl(openPageUrl);
        /*设置支持javascript脚本*/
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Navigation callbacks go to UrlOverrideWebViewClient, which is only installed when a
            // URL was given.
            webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        }
    }
}
