/*
 * Turns the buddy list's action callback into the same handling as a click on the social
 * fragment's menu action button.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.activity.im.BuddyListFragment;

class BuddyMenuListener implements BuddyListFragment.OnBuddyListActionListener
{
    final SocialContactFragment fragment;

    BuddyMenuListener(SocialContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAction()
    {
        fragment.onClick(fragment.ib_menu_action);
    }
}
