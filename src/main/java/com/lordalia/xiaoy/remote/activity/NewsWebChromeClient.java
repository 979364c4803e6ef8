/*
 * Mirrors WebView loading progress onto NewsDetailActivity's progress bar. The title and list
 * layouts stay hidden while loading is below 100. At 100 the bar is hidden, the layouts are shown
 * and network images are unblocked.
 */
package com.lordalia.xiaoy.remote.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lordalia.xiaoy.remote.utils.Logger;

class NewsWebChromeClient extends WebChromeClient{
    final NewsDetailActivity activity;
    NewsWebChromeClient(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.log("jack", "newProgress:" + newProgress);

        if (newProgress == 100) {

            // pageIndex is incremented as a side effect of this log call, once for each time
            // progress reaches 100.
            Log.e("progress...", "网页加载完成, CountNum:" + activity.pageIndex++);
            activity.webSettings.setBlockNetworkImage(false);
            activity.progressBar.setVisibility(View.INVISIBLE);

            //当布局打开时，设置新闻信息布局可见
            Log.e("progress...", "显示界面。。。");
            activity.newsTitleLayout.setVisibility(View.VISIBLE);
            activity.listContainer.setVisibility(View.VISIBLE);

        } else {

            // A value under 100, say 40, shows the bar filled to 40 and keeps both news layouts
            // invisible until completion.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);

            //当布局在刷新新闻详细时，把新闻布局隐藏
            activity.newsTitleLayout.setVisibility(View.INVISIBLE);
            activity.listContainer.setVisibility(View.INVISIBLE);

        }

        super.onProgressChanged(view, newProgress);
    }
}
