/*
 * Forwards a menu click to the BuddyListFragment's listener through onAction; with no listener
 * set, the click does nothing.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.view.View;

class BuddyListMenuClickListener implements View.OnClickListener{
    final BuddyListFragment fragment;
    BuddyListMenuClickListener(BuddyListFragment fragment){
            this.fragment = fragment;
            }
            @Override
    public void onClick(View v) {
            if (fragment.listener != null) {
            fragment.listener.onAction();
            }
            }
            }
