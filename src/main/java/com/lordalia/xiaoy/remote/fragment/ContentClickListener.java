/*
 * Opens the user detail of a post's author when the content is tapped, through the fragment's
 * flagPresenter.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;

class ContentClickListener implements View.OnClickListener {
    final CommunityListFragment.CommunityAdapter adapter;
    final CommunityInfo info;

    ContentClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
        // The context is set again just before the lookup, as in the other flagPresenter
        // listeners.
        adapter.fragment.flagPresenter.showUserInfo(info.getPhoneUserId());
    }
}
