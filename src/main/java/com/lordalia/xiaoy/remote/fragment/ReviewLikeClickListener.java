/*
 * Opens the user detail of a review's author when tapped, using the ReviewContent captured at
 * construction.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.ReviewContent;

class ReviewLikeClickListener implements View.OnClickListener {
    final CommunityListFragment.CommunityAdapter adapter;
    final ReviewContent content;

    ReviewLikeClickListener(CommunityListFragment.CommunityAdapter adapter, ReviewContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
        // flagPresenter is shared with the fragment's other listeners, so its context is set right
        // before each lookup.
        adapter.fragment.flagPresenter.showUserInfo(content.getPhoneUserId());
    }
}
