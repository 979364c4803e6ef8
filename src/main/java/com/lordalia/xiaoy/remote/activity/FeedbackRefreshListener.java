/*
 * On a pull to refresh, asks the feedback presenter to load more when hasMore is true. Otherwise
 * it posts the no-more-data toast onto refreshLayout.
 */
package com.lordalia.xiaoy.remote.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FeedbackActivity activity;

    FeedbackRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if(activity.feedbackPresenter.hasMore()) {
            activity.feedbackPresenter.loadMore();
        } else {
            activity.refreshLayout.postDelayed(new FeedbackNoMoreDataRunnable(this), 500);
           }
    }
}
