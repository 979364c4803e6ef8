/*
 * Shows the "no more data" toast through the feedback screen. FeedbackRefreshListener posts it 500
 * ms after a pull with nothing left to load.
 */
package com.lordalia.xiaoy.remote.activity;

class FeedbackNoMoreDataRunnable implements Runnable{
    final FeedbackRefreshListener refreshListener;

    FeedbackNoMoreDataRunnable(FeedbackRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.showToast("已经没有更多数据啦");
    }
}
