/*
 * A broadcast receiver that smoothly scrolls the community list to position 1 when it gets the
 * fragment's move-to-top action. It ignores every other action.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScrollToTopReceiver extends BroadcastReceiver {
    final CommunityListFragment fragment;

    ScrollToTopReceiver(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(CommunityListFragment.moveTopAction)) {
            fragment.listView.smoothScrollToPosition(1);
        }
    }
}
