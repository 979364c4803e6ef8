/*
 * An Rx action that ignores the value it receives and asks the fragment's presenter for the first
 * page of the community list, at offset 0 with the fragment's page size.
 */
package com.lordalia.xiaoy.remote.fragment;

import rx.functions.Action1;

class DelayedLoadAction implements Action1<Long> {
    final CommunityListFragment fragment;

    DelayedLoadAction(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long aLong) {
        loadFirstPage(aLong);
    }

    public void loadFirstPage(Long aLong) {
        fragment.presenter.loadCommunityList(0, fragment.pageSize);
    }
}
