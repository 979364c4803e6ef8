/*
 * A scroll listener that closes the reply area whenever the list moves and the comment input does
 * not have focus. It hides the comment layout, clears the replying flag and hides the keyboard.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollFocusHideListener extends RecyclerView.OnScrollListener {
    final CommunityListFragment fragment;

    ScrollFocusHideListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.commentInput.isFocused()) {
            fragment.commentLayout.setVisibility(View.GONE);
            fragment.isReplying = false;
            fragment.hideKeyboard();
        }
    }
}
