/*
 * Handles the load-more gesture on the integral list by asking the activity's presenter for the
 * next page, or by marking the footer as the end once every item is shown. It writes paging state
 * straight into the activity's fields, which the refresh listener also resets.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.refresh.util.LoadMoreHelper;
import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;

class IntegralLoadMoreListener implements OnLoadMoreListener {

    final UserIntegralActivity activity;

    IntegralLoadMoreListener(UserIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The mode flags are set before the footer check, so even a call that is dropped below
        // leaves the activity in load-more mode.
        activity.refreshing = false;
        activity.loadingMore = true;

        LoadingFooter.FooterState state = LoadMoreHelper.getFooterState(activity.listView);
        // A footer already in Loading means a page request is in flight, and returning avoids
        // asking for the same page twice.
        if (state == LoadingFooter.FooterState.Loading) {
            return;
        }
        // Example: itemCount 20, sum 45 and pageNum 2 give pageNum 3 and a request for page "3".
        // With itemCount 45 the footer shows TheEnd instead.
        if (activity.itemCount < activity.sum) {
            LoadMoreHelper.setFooterState(activity, activity.listView, activity.pageSize, LoadingFooter.FooterState.Loading, null);
            activity.pageNum = activity.pageNum + 1;
            activity.presenter.loadIntegralList(activity.pageNum + "", activity.pageSize + "");
        } else {
            LoadMoreHelper.setFooterState(activity, activity.listView, activity.pageSize, LoadingFooter.FooterState.TheEnd, null);
        }
    }
}
