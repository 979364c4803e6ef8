package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Hears "action_logout" (sent by LogoutSubscriber) and takes the social tab back to its logged-out
 * layout: only the community tab, under the plain title. The next logged-in onResume adds the
 * conversation and buddy tabs again.
 */
class LogoutReceiver extends BroadcastReceiver {
    final SocialContactFragment fragment;

    LogoutReceiver(SocialContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Before onCreateView there are no tabs to take away.
        if (fragment.fragments == null) {
            return;
        }
        fragment.fragments.remove(fragment.conversationFragment);
        fragment.fragments.remove(fragment.buddyFragment);
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.vp_container.setCurrentItem(0);
        fragment.tv_title.setVisibility(View.VISIBLE);
        fragment.indicator.setVisibility(View.INVISIBLE);
    }
}
