/*
 * Restarts the integral list at page 1 on pull-to-refresh. It sets refresh mode rather than
 * load-more mode before asking for the first page with the activity's page size.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

class IntegralRefreshListener implements OnRefreshListener {

    final UserIntegralActivity activity;

    IntegralRefreshListener(UserIntegralActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.loadingMore = false;
        activity.pageNum = 1;
        activity.presenter.loadIntegralList(activity.pageNum + "", activity.pageSize + "");
    }

    /**
     * Left empty, so nothing happens when a refresh completes.
     */
    public void onRefreshComplete() {
    }
}
