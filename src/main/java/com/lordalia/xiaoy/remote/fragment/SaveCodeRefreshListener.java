/*
 * On pull-to-refresh, sets the fragment's loadingMore flag and starts its delayed task; onLoadMore
 * does nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

class SaveCodeRefreshListener implements OnRefreshListener {

    private final SaveCodeFragment fragment;

    SaveCodeRefreshListener(SaveCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadingMore = true;
        fragment.startDelayedTask();
    }

    /**
     * This method is not marked as an override and has no effect.
     */
    public void onLoadMore() {

    }
}
