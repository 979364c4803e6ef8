/*
 * Forwards each add-friend request from BuddyInfoDialogFragment to the presenter's operateFriend,
 * passing the friend and the operation type unchanged.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

class FriendOperationRelay implements BuddyInfoDialogFragment.OnAddFriendListener {
	final FriendAddPresenter presenter;

	FriendOperationRelay(FriendAddPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAddFriend(Friend friend, String type) {
		presenter.operateFriend(friend, type);
	}
}
