/*
 * Handles the buddy find dialog's events for the social fragment: a new search, a request for more
 * results, and the choice of a result. The search text is stored as the fragment's page title so
 * that load-more repeats the same query. Choosing a result opens a buddy info dialog. It opens in
 * view-only form when the result is the current user and in add form otherwise.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.im.BuddyFindDialogFragment;
import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.lordalia.xiaoy.remote.utils.Logger;

class FriendSearchCallback implements BuddyFindDialogFragment.FindBuddyListener
{
    final SocialContactFragment fragment;

    FriendSearchCallback(SocialContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(String searchString)
    {
        Logger.getInstance().log("findCallBack -- callBack --> " + searchString);
        try
        {
            // The title and the searching flag change only if searchFriend returns without
            // throwing; an exception is printed and the earlier state stays.
            fragment.presenter.searchFriend(searchString, true);
            fragment.pageTitle = searchString;
            fragment.isSearching = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore()
    {
        fragment.presenter.searchFriend(fragment.pageTitle, false);
        fragment.isSearching = false;
    }

    @Override
    public void onFriendSelected(Friend friend)
    {
        // A friend id matching either the IM token's user id or the phone user's id counts as the
        // current user; each check is skipped when its source is null.
        if(Yremote2Application.getApp().getImToken() != null) {
            if (friend.getId().equals(Yremote2Application.getApp().getImToken().getUserId())) {
                fragment.addFriendFragment = BuddyInfoDialogFragment.newInstance(friend, false);
                DialogFragmentUtils.showDialogFragment(fragment.addFriendFragment, fragment.getActivity(), "buddy_info");
                return;
            }
        }
        if(Yremote2Application.getApp().getPhoneUser() != null) {
            if (Yremote2Application.getApp().getPhoneUser().getId().equals(friend.getId())) {
                fragment.addFriendFragment = BuddyInfoDialogFragment.newInstance(friend, false);
                DialogFragmentUtils.showDialogFragment(fragment.addFriendFragment, fragment.getActivity(), "buddy_info");
                return;
            }
        }

        // Only the add form gets the fragment's add-friend callback, and it is registered after
        // the dialog is shown.
        fragment.addFriendFragment = BuddyInfoDialogFragment.newInstance(friend, true);
        DialogFragmentUtils.showDialogFragment(fragment.addFriendFragment, fragment.getActivity(), "buddy_add");
        fragment.addFriendFragment.setListener(fragment.addFriendCallback);
    }
}
