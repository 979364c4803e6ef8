/*
 * Reports a tapped search result. It logs the friend's nickname, then hands that Friend to the
 * dialog's listener, which must already be set because it is called without a null check.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.view.View;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

class BuddyItemClickListener implements View.OnClickListener {
    final BuddyFindDialogFragment holder;
    final Friend friend;

    BuddyItemClickListener(BuddyFindDialogFragment holder, Friend friend1) {
        this.holder = holder;
        this.friend = friend1;
    }

    @Override
    public void onClick(View v) {
        LogHelper.error(" onclick = " + friend.getNickName());
        holder.listener.onFriendSelected(friend);
    }
}
