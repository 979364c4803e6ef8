/*
 * Retries loading on the integral screen by reloading user info and then asking again for the
 * current page with the same page number and size.
 */
package com.lordalia.xiaoy.remote.activity;

class IntegralRetryRunnable implements Runnable {

    final UserIntegralActivity activity;

    IntegralRetryRunnable(UserIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadUserInfo();
        activity.presenter.loadIntegralList(activity.pageNum + "", activity.pageSize + "");
    }
}
