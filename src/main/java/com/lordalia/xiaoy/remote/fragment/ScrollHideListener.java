/*
 * A scroll listener that closes a visible comment layout as soon as the user drags the list or a
 * fling settles, and clears the fragment's replying flag.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollHideListener extends RecyclerView.OnScrollListener {
    final CommunityListFragment fragment;

    ScrollHideListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reaching the idle state does not hide anything, and a layout that is already gone is
        // left alone.
        if (fragment.commentLayout.getVisibility() != View.GONE && (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING)) {
            fragment.commentLayout.setVisibility(View.GONE);
            fragment.isReplying = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
