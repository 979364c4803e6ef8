/*
 * On pull-to-refresh, clears the shown results, marks a refresh as pending and resends the last
 * query. If no query has been sent yet, it ends the refresh at once.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

class BuddyFindRefreshListener implements OnRefreshListener {
    final BuddyFindDialogFragment holder;

    BuddyFindRefreshListener(BuddyFindDialogFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(holder.lastQuery)) {
            holder.friends.clear();
            holder.wrapperAdapter.notifyDataSetChanged();
            holder.loadingMore = true;
            holder.listener.onSearch(holder.lastQuery);
        } else {
            // Without this, the refresh would stay pending, because no search runs that could end
            // it.
            holder.resultList.refreshComplete(20);
        }
    }

    public void onRefreshComplete() {

    }
}
