/*
 * Timer task that reloads the current article through the activity's presenter; it runs on the
 * Timer's own thread, not the UI thread.
 */
package com.lordalia.xiaoy.remote.activity;

import java.util.TimerTask;

class NewsRefreshTask extends TimerTask {

    final NewsDetailActivity activity;

    NewsRefreshTask(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.articlePresenter.loadInfo(activity.articleId);

    }
}
