/*
 * A load-more callback that marks the fragment as loading more rather than refreshing. It then
 * requests the next page, or tells the list there is nothing more once every item is loaded.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.utils.Logger;

class LoadMoreListener implements OnLoadMoreListener {
    final CommunityListFragment fragment;

    LoadMoreListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.isRefreshing = false;
        fragment.isLoadingMore = true;
        // The next page starts at the list's current size: with 20 items held and a page size of
        // 10, items 20 to 29 are requested.
        if (fragment.loadedCount < fragment.totalCount) {
            Logger.getInstance().debug("圈子加载更多");
            fragment.presenter.loadCommunityList(fragment.communityList.size(), fragment.pageSize);
        } else {
            Logger.getInstance().debug("到了底部");
            fragment.listView.setNoMore(true);
        }
    }
}
