package com.lordalia.xiaoy.remote.refresh.listener;

/**
 * Called by LRecyclerView when the user pulls the header past its threshold and lets go, or when
 * refresh() is called.
 */
public interface OnRefreshListener {
    void onRefresh();
}
