/*
 * Reacts to the swipe menu's delete button on a friend row. When the adapter has an action
 * listener set, it closes the swipe menu and asks the adapter to show the delete confirmation
 * dialog for this friend; without that listener the tap is ignored.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

class DeleteFriendClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final SwipeMenuLayout layout;
    final Friend friend;
    final FriendListAdapter.FriendViewHolder holder;

    DeleteFriendClickListener(FriendListAdapter adapter, SwipeMenuLayout layout,
                              Friend friend, FriendListAdapter.FriendViewHolder holder) {
        this.adapter = adapter;
        this.layout = layout;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            layout.close();
            // The position is read from the holder at click time rather than at bind time, so it
            // reflects the row's current place in the list.
            adapter.showDeleteDialog(friend, holder.getAdapterPosition());
        }
    }
}
