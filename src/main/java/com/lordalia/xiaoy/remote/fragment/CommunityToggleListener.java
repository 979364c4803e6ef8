package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.utils.Logger;

/**
 * Shares isFirstLoad with CommunityToggleThread. A second click within 350 ms stops refreshing.
 */
class CommunityToggleListener implements View.OnClickListener
{
    final CommunityListFragment fragment;

    CommunityToggleListener(CommunityListFragment fragment)
    {
        this.fragment = fragment;
    }

    // A second click before the waiting thread resets the flag counts as a double click.
    @Override
    public void onClick(View v)
    {
        Logger.getInstance().log("响应点击");
        if (fragment.isFirstLoad)
        {
            fragment.isFirstLoad = false;
            CommunityToggleThread thread = new CommunityToggleThread(this);
            thread.start();
        } else
        {
            // The flag is restored so the next click starts a new window.
            fragment.isFirstLoad = true;
            fragment.stopRefreshing();
        }
    }
}
