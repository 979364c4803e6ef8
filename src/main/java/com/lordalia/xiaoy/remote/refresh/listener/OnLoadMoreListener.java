package com.lordalia.xiaoy.remote.refresh.listener;

/**
 * Called by LRecyclerView when the list is scrolled to its end while it is neither loading,
 * refreshing nor out of data; also used to retry after a network error in the footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
