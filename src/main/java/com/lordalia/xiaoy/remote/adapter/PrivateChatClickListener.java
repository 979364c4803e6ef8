/*
 * Opens a RongIM private chat with the friend when the row is tapped, using the friend's id as the
 * target and the nickname as the title, from the adapter's context. Friends flagged as top do
 * nothing, and neither does a tap while RongIM.getInstance() returns null.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

import io.rong.imkit.RongIM;

class PrivateChatClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final Friend friend;

    PrivateChatClickListener(FriendListAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (!friend.isTop()) {
            if (RongIM.getInstance() != null)
                RongIM.getInstance().startPrivateChat(adapter.context, friend.getId(), friend.getNickName());
        }
    }
}
