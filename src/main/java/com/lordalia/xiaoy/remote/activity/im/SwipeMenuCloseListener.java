/*
 * Swipe menu callback installed by BuddyListClickListener: when the adapter calls closeOtherMenus,
 * it closes the layout it is given. The stored click listener is not read here.
 */
package com.lordalia.xiaoy.remote.activity.im;

import com.lordalia.xiaoy.remote.adapter.FriendListAdapter;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

class SwipeMenuCloseListener implements FriendListAdapter.SwipeMenuListener {
    final BuddyListClickListener clickListener;
    SwipeMenuCloseListener(BuddyListClickListener listener){
            clickListener = listener;
            }
            @Override
    public void closeOtherMenus(SwipeMenuLayout menuLayout) {
            menuLayout.close();
            }
            }
