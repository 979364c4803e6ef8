/*
 * Handles a click on the buddy list's blank area. It logs the click and gives the fragment's
 * adapter a SwipeMenuCloseListener, which closes the swipe menus the adapter passes to it.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.view.View;

import com.lordalia.xiaoy.remote.utils.Logger;

class BuddyListClickListener implements View.OnClickListener{
    final BuddyListFragment fragment;
    BuddyListClickListener(BuddyListFragment fragment){
            this.fragment = fragment;
            }
            @Override
    public void onClick(View v) {
            Logger.d("BuddyListFragment", "点击空白处");
            fragment.adapter.setActionListener(new SwipeMenuCloseListener(this));
            }
            }
