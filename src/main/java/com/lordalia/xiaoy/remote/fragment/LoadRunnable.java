/*
 * A runnable that requests the next page of communities, starting at the number of items the
 * fragment already holds.
 */
package com.lordalia.xiaoy.remote.fragment;

class LoadRunnable implements Runnable {
    final CommunityListFragment fragment;

    LoadRunnable(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.loadCommunityList(fragment.communityList.size(), fragment.pageSize);
    }
}
