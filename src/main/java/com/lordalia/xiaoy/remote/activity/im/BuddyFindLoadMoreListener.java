/*
 * Forwards the list's load-more event to the dialog only while the dialog reports more results, so
 * no request goes out after the last page.
 */
package com.lordalia.xiaoy.remote.activity.im;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;

class BuddyFindLoadMoreListener implements OnLoadMoreListener {
    final BuddyFindDialogFragment holder;

    BuddyFindLoadMoreListener(BuddyFindDialogFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadMore() {
        if (holder.hasMore) {
            holder.loadMore();
        }
    }
}
