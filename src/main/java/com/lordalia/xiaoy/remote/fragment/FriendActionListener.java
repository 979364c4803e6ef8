/*
 * Forwards the buddy info dialog's add-friend action to the social fragment's presenter, passing
 * the chosen friend and the remark text unchanged.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

class FriendActionListener implements BuddyInfoDialogFragment.OnAddFriendListener
{
    final SocialContactFragment fragment;

    FriendActionListener(SocialContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAddFriend(Friend friend, String remark)
    {
        fragment.presenter.processFriend(friend, remark);
    }
}
