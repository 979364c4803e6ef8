/*
 * Pull-to-refresh listener for the community list: it marks the fragment as refreshing rather than
 * loading more, then schedules the fragment's delayed load.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

class CommunityRefreshListener implements OnRefreshListener
{
    final CommunityListFragment fragment;

    CommunityRefreshListener(CommunityListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        fragment.isRefreshing = true;
        fragment.isLoadingMore = false;
        fragment.scheduleDelayedLoad();
    }

    public void onComplete() {}
}
