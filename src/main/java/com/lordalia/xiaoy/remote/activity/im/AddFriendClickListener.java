/*
 * Handles a press of the add-friend button in the buddy info dialog. The button is disabled and
 * relabeled before the listener check, so that happens even with no listener set. The host
 * listener then receives the friend and the string "1".
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener{
    final BuddyInfoDialogFragment fragment;
    AddFriendClickListener(BuddyInfoDialogFragment fragment){
            this.fragment = fragment;
            }
            @Override
    public void onClick(View v) {
            fragment.addFriendButton.setEnabled(false);
            fragment.addFriendButton.setText("已发送");
            if (fragment.listener != null) {
            fragment.listener.onAddFriend(fragment.friend, "1");
            fragment.logCurrentUserId();
            }
            }
            }
