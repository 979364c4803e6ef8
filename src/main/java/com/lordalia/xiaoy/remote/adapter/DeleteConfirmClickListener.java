/*
 * Handles the confirm button of the delete-friend dialog. It removes the friend at the captured
 * position from the adapter's list, refreshes the list and stores it on the application object. It
 * then reports the removal through the adapter's action listener with action code "2". When the
 * list becomes empty it marks the buddy fragment as having no friends, and it closes the dialog
 * last.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.app.Dialog;
import android.view.View;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

class DeleteConfirmClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final int position;
    final Friend friend;
    final Dialog dialog;

    DeleteConfirmClickListener(FriendListAdapter adapter, int position, Friend friend, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.friend = friend;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The position was taken when the dialog opened, so the list must still hold the same
        // friend at that index when confirm is tapped.
        adapter.friends.remove(position);
        adapter.notifyDataSetChanged();
        Yremote2Application.getApp().setFriends(adapter.friends);

        adapter.actionListener.onAddFriend(friend, "2");
        if (adapter.friends.size() == 0 && adapter.fragment != null)//如果我们没有好友
            adapter.fragment.setHasFriends(false);
        dialog.dismiss();
    }
}
